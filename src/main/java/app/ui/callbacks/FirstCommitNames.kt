// Names the first commit gives these classes, each resolving to the class that is built.
package app.ui.callbacks

/**
 * Lets app.ui.callbacks code use BackPressedCallback without importing app.callbacks.
 */
typealias BackPressedCallback = app.callbacks.BackPressedCallback
