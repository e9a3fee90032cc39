// Names the first commit gives these classes, each resolving to the class that is built.
package helpers

typealias AppUtils = app.util.AppUtils
/**
 * AppUtils and DeviceUtils both resolve to app.util.AppUtils, one class.
 */
typealias DeviceUtils = app.util.AppUtils
typealias NetworkUtils = app.util.NetworkUtils
