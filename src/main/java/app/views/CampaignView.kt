package app.views

import app.callbacks.BaseView2

/**
 * The campaign list (CampaignFragment): the campaign a row opens.
 */
interface CampaignView : BaseView2 {
    fun onCampaignClick(index: Int)
}
