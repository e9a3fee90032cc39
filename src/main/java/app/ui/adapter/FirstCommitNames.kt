// Names the first commit gives these classes, each resolving to the class that is built.
package app.ui.adapter

/**
 * BindingClickListener and ClearSearchClickListener both resolve to ActionClickListener2, so they
 * are fully interchangeable.
 */
typealias BindingClickListener = app.ui.adapter.ActionClickListener2
typealias BusinessTagAdapterBase = app.ui.adapter.BaseListAdapter
typealias ClearSearchClickListener = app.ui.adapter.ActionClickListener2
typealias TagAdapter = app.ui.adapter.BusinessTagAdapter
