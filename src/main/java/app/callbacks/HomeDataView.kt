/*
 * The screen receives the whole HomeDataModel at once and is told about rows by int index.
 * onBusinessToggle also carries the selected state.
 */
package app.callbacks

import com.obroren.daali.model.HomeDataModel

/**
 * The search screen (SearchFragment): what BusinessPresenter shows and the business, gift card
 * and campaign rows that SearchResultsAdapter reports.
 */
interface HomeDataView : BaseView2 {
    fun showHomeData(homeDataModel: HomeDataModel)

    fun onBusinessClick(index: Int)

    fun onGiftCardClick(index: Int)

    fun onBusinessToggle(index: Int, selected: Boolean)

    fun onSessionExpired()

    fun onCampaignClick(index: Int)

    fun setLoading(loading: Boolean)
}
