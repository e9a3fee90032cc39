/*
 * Callbacks keyed by adapter position for gift, coupon and gallery rows, plus coupon claims,
 * loaded business data and the offer-claimed dialog. Loading is optional, with an empty default
 * behind both setLoading and showLoading.
 */
package app.view

import app.callbacks.BaseView2
import com.obroren.daali.model.BusinessDetailsDataModel

/**
 * The business details screen (BusinessDetailsActivity): the gift, coupon and gallery rows its adapters and dialogs report.
 */
interface AdapterPositionListener : BaseView2 {
    fun openGiftCheckout(position: Int)

    fun onGiftItemChanged(position: Int)

    fun showCouponDialog(position: Int)

    fun openGallery(selectedIndex: Int)

    fun onCouponClaim(couponId: String, url: String)

    fun setLoading(loading: Boolean) {}

    /** Same as setLoading. */
    fun showLoading(loading: Boolean) = setLoading(loading)

    fun onBusinessDataLoaded(businessData: BusinessDetailsDataModel)

    fun showOfferClaimedDialog()

    /** The server answered 401: the session-expired flow starts. */
    fun onSignInClicked()
}
