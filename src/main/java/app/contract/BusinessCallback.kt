/*
 * Wide screen contract layered on BaseView2: click hooks from the adapters, loaded-data callbacks
 * from the presenter, and defaults that alias one another. showProgress and showLoader both end in
 * setLoading, and context() and canShowError() return BaseView2's getViewContext() and isActive(),
 * so an implementer supplies only the abstract members. setRefreshing and showTags do nothing
 * unless overridden.
 */
package app.contract

import android.content.Context
import app.callbacks.BaseView2
import com.obroren.daali.jsonPojo.business.BusinessCampaignItem
import com.obroren.daali.model.BusinessModel
import com.obroren.daali.model.BusinessTagModel
import com.obroren.daali.model.GiftCardReportModel
import com.obroren.daali.model.HomeDataModel
import com.obroren.daali.model.Pagination
import com.obroren.daali.model.ReferModel

/**
 * The home screen (MainFragment): the business, gift card and campaign rows its adapters report.
 */
interface BusinessCallback : BaseView2 {
    fun onBusinessClick(businessId: String, showPoints: Boolean)

    /**
     * Gift card and campaign clicks carry a list position rather than an id, so they must be
     * resolved against the list the screen currently holds.
     */
    fun onInstantGiftCardClick(position: Int)

    fun onGiftCardClick(position: Int)

    fun onGiftCardFavouriteToggle(giftCardId: String, shouldFavourite: Boolean)

    fun onCampaignClick(position: Int)

    fun setLoading(isLoading: Boolean)

    /** HomePresenter's requests end the pull-to-refresh here; neither screen keeps an indicator of its own. */
    fun setRefreshing(refreshing: Boolean) {}

    fun openInstagramLink(businessId: String, instagramLink: String)

    fun onBusinessListLoaded(businessListData: List<BusinessModel>)

    fun onCampaignListLoaded(campaignListData: List<BusinessCampaignItem>)

    fun onReferDataLoaded(refer: ReferModel)

    fun onHomeDataLoaded(businessData: HomeDataModel)

    fun onGiftCardReportLoaded(giftCardData: GiftCardReportModel)

    /** The server answered 401. */
    fun onSessionExpired()

    fun showMessage(message: String)

    /** NewUpdateDialog's buttons: 3 for OK, 2 for cancel; the dialog does not dismiss itself. */
    fun onResult(result: Int)

    /**
     * This takes a mutable ArrayList<Any>, unlike the List parameters of the other loaded
     * callbacks.
     */
    fun onItemsLoaded(list: ArrayList<Any>)

    fun onCountLoaded(count: Int)

    fun onPaginationLoaded(pagination: Pagination)

    /** HomePresenter's requests name getViewContext so. */
    fun context(): Context = getViewContext()

    /** Whether an offline error may still be shown: the screen is active. */
    fun canShowError(): Boolean = isActive()

    /** The progress indicator, which the screens drive through setLoading. */
    fun showProgress(show: Boolean) = setLoading(show)

    /** The same as showProgress, as BusinessListFragment names it. */
    fun showLoader(show: Boolean) = showProgress(show)

    /** The category tags of the business list; the home screen shows none. */
    fun showTags(list: ArrayList<BusinessTagModel>) {}
}
