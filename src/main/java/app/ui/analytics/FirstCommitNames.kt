// Names the first commit gives these classes, each resolving to the class that is built.
package app.ui.analytics

/**
 * Lets app.ui.analytics code name AnalyticsLogger without importing app.analytics.
 */
typealias AnalyticsLogger = app.analytics.AnalyticsLogger
