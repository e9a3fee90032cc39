// Names the first commit gives these classes, each resolving to the class that is built.
package app.ui.utils

/**
 * LocationUtils here is AppUtils itself, with no separate location type.
 */
typealias LocationUtils = app.util.AppUtils
typealias NetworkUtils = app.util.NetworkUtils
