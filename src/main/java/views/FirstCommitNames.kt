// Names the first commit gives these classes, each resolving to the class that is built.
package views

/**
 * All four aliases make types from other packages usable in views by their short names.
 */
typealias BaseSpinView = app.view.BaseSpinView
typealias ClickCallback = app.contract.ClickCallback
typealias InquiryListView = app.callbacks.InquiryListView
typealias RecordListView = app.callbacks.RecordListView
