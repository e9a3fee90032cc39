// Names the first commit gives these classes, each resolving to the class that is built.
package app.content

/**
 * Another name for androidx.core.content.ContextCompat, with no behaviour of its own.
 */
typealias ContextPermissions = androidx.core.content.ContextCompat
