package app.views

import app.callbacks.BaseView2
import com.obroren.daali.model.CampaignModel
import com.obroren.daali.model.Pagination

/**
 * The campaign list (CampaignFragment): the campaign a row opens.
 */
interface CampaignView : BaseView2 {
    fun onCampaignClick(index: Int)

    // CampaignFragment's list callbacks.
    fun goBack()

    fun showCampaigns(list: List<CampaignModel>)

    fun appendCampaigns(list: List<CampaignModel>)

    fun setPagination(pagination: Pagination)
}
