// Names the first commit gives these classes, each resolving to the class that is built.
package app.adapter

/**
 * Other names for classes in app.adapter and app.ui; each behaves exactly as the class on its
 * right.
 */
typealias CardViewHolder = app.adapter.StringCardViewHolder
typealias GiftCardCheckListener = app.ui.AnimatedToggleListener
typealias LoadingViewHolder = app.adapter.LinearLayoutViewHolder
