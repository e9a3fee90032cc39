// Names the first commit gives these classes, each resolving to the class that is built.
package x6

/**
 * l_2 here is coil's request Options under a shorter name.
 */
typealias l_2 = coil.request.Options
