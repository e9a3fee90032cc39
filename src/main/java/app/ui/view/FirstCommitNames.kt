// Names the first commit gives these classes, each resolving to the class that is built.
package app.ui.view

typealias BaseView2 = app.callbacks.BaseView2
/**
 * BusinessCallback here resolves to BusinessListView, not to the app.contract type that
 * BusinessListView extends.
 */
typealias BusinessCallback = app.ui.view.BusinessListView
typealias CampaignListView = app.view.CampaignListView
typealias GiftCardCheckListener = app.view.GiftCardCheckListener
typealias HomeDataView = app.callbacks.HomeDataView
