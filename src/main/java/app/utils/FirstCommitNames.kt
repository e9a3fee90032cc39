// Names the first commit gives these classes, each resolving to the class that is built.
package app.utils

typealias AppUtils = app.util.AppUtils
typealias DialogUtils = app.util.AppUtils
typealias LocationUtils = app.util.AppUtils
typealias NetworkUtils = app.util.NetworkUtils
/**
 * StringUtils maps to Android's TextUtils, so calls such as isEmpty come from the platform class.
 */
typealias StringUtils = android.text.TextUtils
