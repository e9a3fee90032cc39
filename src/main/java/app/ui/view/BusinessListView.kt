package app.ui.view

import com.obroren.daali.jsonPojo.business.BusinessCampaignItem
import com.obroren.daali.model.BusinessModel
import com.obroren.daali.model.BusinessTagModel
import com.obroren.daali.model.GiftCardReportModel
import com.obroren.daali.model.HomeDataModel
import com.obroren.daali.model.Pagination
import com.obroren.daali.model.ReferModel
import app.callbacks.BaseView2

/**
 * The business list (BusinessListFragment): the business and tag rows its adapters report.
 */
interface BusinessListView : BaseView2 {
    fun onItemClicked(position: Int)

    fun selectTag(item: Int)

    fun showTags(list: ArrayList<BusinessTagModel>)

    fun appendBusinesses(businessListData: List<BusinessModel>)

    fun setPagination(pagination: Pagination)

    fun setLoading(loading: Boolean)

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
}
