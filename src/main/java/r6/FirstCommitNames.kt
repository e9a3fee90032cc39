// Names the first commit gives these classes, each resolving to the class that is built.
package r6

/**
 * l_2 is Coil's SourceResult class under a second name.
 */
typealias l_2 = coil.fetch.SourceResult
