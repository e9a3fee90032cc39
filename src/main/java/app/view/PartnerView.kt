/*
 * The presenter drives the businesses map through these calls: loading and refresh indicators, the
 * businesses to pin, the partner list to filter by, and the expired-session signal. None of them
 * has a default, so an implementer must provide all five.
 */
package app.view

import app.callbacks.BaseView2
import com.obroren.daali.jsonPojo.business.BusinessCampaignItem
import com.obroren.daali.model.BusinessModel

/**
 * The businesses map (RewardedAdFragment's view): the businesses to pin and the partner names to
 * filter by.
 */
interface PartnerView : BaseView2 {
    fun setLoading(loading: Boolean)

    fun setRefreshing(refreshing: Boolean)

    /** The server answered 401. */
    fun onSessionExpired()

    fun showBusinesses(businesses: List<BusinessModel>)

    fun showPartnerNames(partners: List<BusinessCampaignItem>)
}
