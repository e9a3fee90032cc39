// Names the first commit gives these classes, each resolving to the class that is built.
package app.callback

/**
 * Each alias gives a type from another package a name here, so code in app.callback can use the
 * short name. An alias makes no new type, so a value is exactly of its target type.
 */
typealias AccountActionCallback = app.ui.callbacks.AccountActionCallback
/**
 * This target sits in the top-level callback package, not in app.callback. The same is true of
 * views, callbacks and view below.
 */
typealias AccountActionListener = callback.AccountActionListener
typealias AdapterPositionListener = app.view.AdapterPositionListener
typealias BackPressedCallback = app.callbacks.BackPressedCallback
typealias BalloonView = app.contract.BalloonView
typealias BaseView2 = app.callbacks.BaseView2
typealias BusinessCallback = app.contract.BusinessCallback
typealias CampaignListView = app.view.CampaignListView
typealias CampaignView = app.views.CampaignView
typealias ClickCallback = app.contract.ClickCallback
typealias ConsentView = app.view.ConsentView
typealias GiftListView = views.GiftListView
typealias HomeDataView = app.callbacks.HomeDataView
typealias NotificationCallback = app.view.NotificationCallback
typealias ProviderCallback = app.callbacks.ProviderCallback
typealias VoucherListener = callbacks.VoucherListener
typealias WalletListener = view.WalletListener
