// Names the first commit gives these classes, each resolving to the class that is built.
package dates

/**
 * Adds no type; code using this name uses app.util.DateFormatter directly.
 */
typealias DateFormatter = app.util.DateFormatter
