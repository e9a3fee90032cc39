// Names the first commit gives these classes, each resolving to the class that is built.
package navigation

/**
 * NavHelper is AndroidX Navigation itself; its static helpers are called through it.
 */
typealias NavHelper = androidx.navigation.Navigation
