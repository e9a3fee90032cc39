// Names the first commit gives these classes, each resolving to the class that is built.
package ef

/**
 * Three second names; each is interchangeable with its target wherever either appears.
 */
typealias AuthView = app.callback.AuthView
typealias BusinessCallback = app.callbacks.BusinessCallback
typealias ResponseCallback = app.callback.ResponseCallback
