// Names the first commit gives these classes, each resolving to the class that is built.
package common

/**
 * Inside package common, AppUtils means app.support.AppUtils, which is a different class from the
 * app.util.AppUtils imported by CardInfoToggleListener.
 */
typealias AppUtils = app.support.AppUtils
