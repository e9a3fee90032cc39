// Names the first commit gives these classes, each resolving to the class that is built.
package helper

typealias CenterPageTransformer = app.util.ImagePageTransformer
typealias NetworkUtils = app.util.NetworkUtils
/**
 * SessionUtils names app.util.AppUtils, so it shares every member with AppUtils.
 */
typealias SessionUtils = app.util.AppUtils
