// Names the first commit gives these classes, each resolving to the class that is built.
package callbacks

/**
 * These are the same targets as the callback package's aliases, so both names denote a single
 * type.
 */
typealias AuthView = app.callback.AuthView
typealias ResponseCallback = app.callback.ResponseCallback
