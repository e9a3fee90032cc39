// Names the first commit gives these classes, each resolving to the class that is built.
package network

/**
 * NetworkProvider is Retrofit itself; its create method builds API interface instances.
 */
typealias NetworkProvider = retrofit2.Retrofit
typealias PartnerApi = app.api.PartnerApi
