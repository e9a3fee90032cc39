// Names the first commit gives these classes, each resolving to the class that is built.
package app.ui.util

typealias AppUtils = app.util.AppUtils
typealias NetworkUtils = app.util.NetworkUtils
/**
 * SessionUtils and AppUtils name the same type here, so either name reaches identical members.
 */
typealias SessionUtils = app.util.AppUtils
