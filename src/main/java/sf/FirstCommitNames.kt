// Names the first commit gives these classes, each resolving to the class that is built.
package sf

typealias NetworkUtils = app.util.NetworkUtils
typealias UserSession = app.util.AppUtils
/**
 * a_2 is Glide's CircleCrop transformation; UserSession is app.util.AppUtils.
 */
typealias a_2 = com.bumptech.glide.load.resource.bitmap.CircleCrop
