// Names the first commit gives these classes, each resolving to the class that is built.
package app.callbacks

/**
 * Each alias gives a type from elsewhere a name in app.callbacks. No new type is made, so a value
 * of an alias is a value of its target.
 */
typealias AccountActionCallback = app.ui.callbacks.AccountActionCallback
typealias AccountActionListener = callback.AccountActionListener
typealias ActivityView = app.view.ActivityView
typealias AdapterPositionListener = app.view.AdapterPositionListener
typealias AuthView = app.callback.AuthView
/**
 * BalloonScreen points to ReminderCallback in this same package.
 */
typealias BalloonScreen = app.callbacks.ReminderCallback
/**
 * BaseView resolves to BusinessListView, not to BaseView2.
 */
typealias BaseView = app.ui.view.BusinessListView
typealias CampaignView = app.views.CampaignView
typealias ChangePasswordView = app.view.ChangePasswordView
/**
 * Here ClickDispatcher means ClickDispatcher8, the same type as FilterClickListener. ClickListener
 * below means the unnumbered app.callbacks2.ClickDispatcher instead.
 */
typealias ClickDispatcher = app.callbacks2.ClickDispatcher8
typealias ClickListener = app.callbacks2.ClickDispatcher
typealias ContainerClickListener = app.callbacks2.ClickDispatcher7
typealias FilterClickListener = app.callbacks2.ClickDispatcher8
typealias FragmentClickListener = app.callbacks2.ClickDispatcher3
typealias GiftCardCallback = app.callback.GiftCardCallback
typealias GiftCardCheckListener = app.view.GiftCardCheckListener
typealias InfoClickListener = app.callbacks2.ClickDispatcher6
typealias NotificationCallback = app.view.NotificationCallback
typealias PointsClickListener = app.callbacks2.ClickDispatcher5
typealias PositionCallback = app.callback.PositionCallback
typealias ResponseCallback = app.callback.ResponseCallback
typealias SecondaryClickListener = app.callbacks2.ActionClickListener2
typealias SectionClickListener = app.callbacks2.ClickHandler
typealias VoucherView = app.view.VoucherView
