// Names the first commit gives these classes, each resolving to the class that is built.
package refresh

/**
 * RefreshListener is app.ui.callbacks.UiCallbackDispatcher; only the name differs.
 */
typealias RefreshListener = app.ui.callbacks.UiCallbackDispatcher
