// Names the first commit gives these classes, each resolving to the class that is built.
package app.dates

/**
 * An alias of app.util.DateFormatter, so both names refer to one class.
 */
typealias DateFormatter = app.util.DateFormatter
