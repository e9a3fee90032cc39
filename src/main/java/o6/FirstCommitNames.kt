// Names the first commit gives these classes, each resolving to the class that is built.
package o6

/**
 * g_2 is Coil's ImageLoader under this name, with no wrapper.
 */
typealias g_2 = coil.ImageLoader
