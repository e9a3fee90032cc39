// Names the first commit gives these classes, each resolving to the class that is built.
package a6

/**
 * Same type as app.analytics.AnalyticsLogger, so a6 code can use it unqualified.
 */
typealias AnalyticsLogger = app.analytics.AnalyticsLogger
