// Names the first commit gives these classes, each resolving to the class that is built.
package app.views

/**
 * Aliases add no new type: each name accepts exactly the same instances as its target.
 */
typealias ClickCallback = app.contract.ClickCallback
typealias ConsentView = app.view.ConsentView
