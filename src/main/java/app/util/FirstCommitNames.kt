// Names the first commit gives these classes, each resolving to the class that is built.
package app.util

/**
 * LocationUtils in app.util is simply AppUtils under a second name.
 */
typealias LocationUtils = app.util.AppUtils
