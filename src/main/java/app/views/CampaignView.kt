/*
 * Contract between the campaign list and its presenters. The screen reports row taps and back
 * presses. The presenter replaces or appends pages of campaigns, sets the pagination, asks which
 * row the next page starts from, toggles loading, and signals an expired session. updatePagination
 * forwards to setPagination, so implementing setPagination covers both names.
 */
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

    // CampaignPresenter2 and its CampaignPageCallback.
    /** The row the next page starts at. */
    fun currentRow(): Int

    fun showLoading(loading: Boolean)

    /** The same as setPagination, as CampaignPageCallback names it. */
    fun updatePagination(pagination: Pagination) = setPagination(pagination)

    /** The server answered 401. */
    fun onRequestComplete()
}
