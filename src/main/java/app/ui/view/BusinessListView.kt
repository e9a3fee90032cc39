/*
 * Adapts HomePresenter's BusinessCallback calls to the business list's own method names. Loaded
 * home data, business pages, pagination, campaigns, referrals and gift-card reports are each
 * forwarded to a list-side method, while home-only callbacks default to doing nothing.
 * Implementers supply the list-side names, plus showTags and setLoading, which are made abstract
 * again here.
 */
package app.ui.view

import com.obroren.daali.jsonPojo.business.BusinessCampaignItem
import com.obroren.daali.model.BusinessModel
import com.obroren.daali.model.BusinessTagModel
import com.obroren.daali.model.GiftCardReportModel
import com.obroren.daali.model.HomeDataModel
import com.obroren.daali.model.Pagination
import com.obroren.daali.model.ReferModel
import app.contract.BusinessCallback

/**
 * The business list (BusinessListFragment): the business and tag rows its adapters report.
 * It is HomePresenter's view as well (BusinessListFragment's presenter is a HomePresenter), so it
 * extends the home screen's BusinessCallback and passes HomePresenter's calls on to its own names.
 */
interface BusinessListView : BusinessCallback {
    fun onItemClicked(position: Int)

    fun selectTag(item: Int)

    /**
     * Redeclared without a body, so every implementer must supply it whatever BusinessCallback
     * provides.
     */
    override fun showTags(list: ArrayList<BusinessTagModel>)

    /** The business list shows no update dialog. */
    override fun onResult(result: Int) {}

    fun appendBusinesses(businessListData: List<BusinessModel>)

    fun setPagination(pagination: Pagination)

    override fun setLoading(loading: Boolean)

    fun openBusinessDetails(businessId: String, subBusinessId: Boolean)

    fun onFavouriteToggled(businessId: String)

    fun onPageSelected(position: Int)

    fun onShareClicked(businessName: String, businessId: String)

    fun onReferClicked(businessTagModel: ReferModel)

    fun onSlotClicked(item: Int)

    fun onGiftCardReport(giftCard: GiftCardReportModel)

    fun onGiftCardSelected(giftCardId: String, isChecked: Boolean)

    fun onRetryClicked()

    fun showCampaigns(campaignList: List<BusinessCampaignItem>)

    fun showHomeData(businessData: HomeDataModel)

    override fun onHomeDataLoaded(businessData: HomeDataModel) = showHomeData(businessData)

    /**
     * Every loaded list, first page or not, goes to appendBusinesses; this interface does not tell
     * first pages from later ones.
     */
    override fun onBusinessListLoaded(businessListData: List<BusinessModel>) = appendBusinesses(businessListData)

    override fun onPaginationLoaded(pagination: Pagination) = setPagination(pagination)

    override fun onCampaignListLoaded(campaignListData: List<BusinessCampaignItem>) = showCampaigns(campaignListData)

    /**
     * The presenter's showPoints flag arrives unchanged as the subBusinessId argument of
     * openBusinessDetails.
     */
    override fun onBusinessClick(businessId: String, showPoints: Boolean) = openBusinessDetails(businessId, showPoints)

    override fun onReferDataLoaded(refer: ReferModel) = onReferClicked(refer)

    override fun onGiftCardReportLoaded(giftCardData: GiftCardReportModel) = onGiftCardReport(giftCardData)

    /**
     * shouldFavourite is passed straight through as isChecked.
     */
    override fun onGiftCardFavouriteToggle(giftCardId: String, shouldFavourite: Boolean) =
        onGiftCardSelected(giftCardId, shouldFavourite)

    // The home screen's members below have no counterpart in the business list.
    override fun openInstagramLink(businessId: String, instagramLink: String) = Unit

    /**
     * Presenter messages are dropped unless an implementer overrides showMessage.
     */
    override fun showMessage(message: String) = Unit

    override fun onInstantGiftCardClick(position: Int) = Unit

    override fun onGiftCardClick(position: Int) = Unit

    override fun onCampaignClick(position: Int) = Unit

    /**
     * A 401 reported through this interface is ignored by default; an implementer must override
     * onSessionExpired to react to it.
     */
    override fun onSessionExpired() = Unit

    override fun onItemsLoaded(list: ArrayList<Any>) = Unit

    override fun onCountLoaded(count: Int) = Unit
}
