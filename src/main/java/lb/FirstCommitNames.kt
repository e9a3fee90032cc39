// Names the first commit gives these classes, each resolving to the class that is built.
package lb

/**
 * Adds no type; this DateFormatter is app.util.DateFormatter itself.
 */
typealias DateFormatter = app.util.DateFormatter
