// Names the first commit gives these classes, each resolving to the class that is built.
package sf

typealias NetworkUtils = app.util.NetworkUtils
typealias UserSession = app.util.AppUtils
