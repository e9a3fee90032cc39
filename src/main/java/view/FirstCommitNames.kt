// Names the first commit gives these classes, each resolving to the class that is built.
package view

/**
 * AdapterPositionListener resolves to app.view.AdapterPositionListener; only the package differs.
 */
typealias AdapterPositionListener = app.view.AdapterPositionListener
