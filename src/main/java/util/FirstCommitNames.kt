// Names the first commit gives these classes, each resolving to the class that is built.
package util

typealias DeviceUtils = app.util.AppUtils
/**
 * DeviceUtils and NetworkUtils are the app.util classes themselves, adding no types.
 */
typealias NetworkUtils = app.util.NetworkUtils
