// Names the first commit gives these classes, each resolving to the class that is built.
package app.activity

/**
 * AndroidX ActivityCompat under this name, with its static helpers such as requestPermissions.
 */
typealias ActivityPermissions = androidx.core.app.ActivityCompat
