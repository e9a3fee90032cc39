// Names the first commit gives these classes, each resolving to the class that is built.
package listener

typealias BalloonListener = app.contract.BalloonListener
typealias CampaignListView = app.view.CampaignListView
/**
 * Each alias resolves to its target interface, so implementing CardLinkListener here implements
 * listeners.CardLinkListener, whose three callbacks a class must then provide.
 */
typealias CardLinkListener = listeners.CardLinkListener
typealias LoginFragmentListener = views.LoginFragmentListener
typealias ProfileViewContract = app.views.ProfileViewContract
typealias ProvidersListener = app.callbacks.ProvidersListener
typealias VoucherListener = callbacks.VoucherListener
