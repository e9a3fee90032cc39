// Names the first commit gives these classes, each resolving to the class that is built.
package analytics

/**
 * Same type as app.analytics.AnalyticsLogger, usable here without its package.
 */
typealias AnalyticsLogger = app.analytics.AnalyticsLogger
