/*
 * Declares the single call a campaign presenter must offer: loading one page of campaigns.
 */
package app.presenter.contract

import app.view.CampaignListView

/**
 * The presenter contract that app.presenter.CampaignPresenter implements.
 */
interface CampaignPresenterContract {
    fun loadCampaigns(view: CampaignListView, accessToken: String, page: Int)
}
