// Names the first commit gives these classes, each resolving to the class that is built.
package app.ui

/**
 * Type aliases giving app.ui the names of four classes, each resolving to the class listed.
 */
typealias AdapterPositionListener = app.view.AdapterPositionListener
typealias BaseView2 = app.callbacks.BaseView2
typealias CampaignListView = app.view.CampaignListView
typealias FaqFragment = app.ui.FaqsListFragment
