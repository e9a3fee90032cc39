// Names the first commit gives these classes, each resolving to the class that is built.
package app.listeners

/**
 * These are type synonyms only: each name and its target are one type.
 */
typealias AdapterPositionListener = app.view.AdapterPositionListener
typealias BaseView2 = app.callbacks.BaseView2
typealias BusinessCallback = app.contract.BusinessCallback
