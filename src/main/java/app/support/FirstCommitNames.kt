// Names the first commit gives these classes, each resolving to the class that is built.
package app.support

/**
 * Type aliases give app.support code the names NetworkUtils and ViewUtils for these two classes.
 */
typealias NetworkUtils = app.util.NetworkUtils
typealias ViewUtils = app.support.AppUtils
