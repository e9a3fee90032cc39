// Names the first commit gives these classes, each resolving to the class that is built.
package app.listener

/**
 * RedeemListener is BackPressedCallback under another name, so either type fits wherever one is
 * expected.
 */
typealias RedeemListener = app.callbacks.BackPressedCallback
typealias ResponseCallback = app.callback.ResponseCallback
