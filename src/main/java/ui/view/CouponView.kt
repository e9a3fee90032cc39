/*
 * Gives presenters a narrow surface on the coupon screen: every result of a claim attempt reaches
 * the activity only through these calls and those inherited from BaseView2.
 */
package ui.view

import app.callbacks.BaseView2

/**
 * The coupon screen (CouponActivity = GiftPresenter.view).
 */
interface CouponView : BaseView2 {
    fun setLoading(loading: Boolean)

    /** The server answered 401. */
    fun onSessionExpired()

    fun showClaimError(message: String?)

    /** The code field is empty: nothing is sent (ClickDispatcher4(2)). */
    fun showEmptyCodeError()

    /** The claimed-coupon dialog was closed. */
    fun onClaimDialogClosed()
}
