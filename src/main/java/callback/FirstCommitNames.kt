// Names the first commit gives these classes, each resolving to the class that is built.
package callback

/**
 * Each alias is interchangeable with its target; the callbacks package aliases AuthView and
 * ResponseCallback to these same classes.
 */
typealias AuthView = app.callback.AuthView
typealias BackPressedCallback = app.callbacks.BackPressedCallback
typealias ClickCallback = app.contract.ClickCallback
typealias ResponseCallback = app.callback.ResponseCallback
