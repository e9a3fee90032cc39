/*
 * Bank-choice screen callbacks. showProgress and showLoading both fall back on setLoading, so an
 * implementer writes one loading handler, while the bank list, access token, checkout and payment
 * error each arrive through their own call.
 */
package app.view

import app.callbacks.BaseView2

/**
 * The Volt bank list: the bank a row picks.
 */
interface CampaignListView : BaseView2 {
    fun onBankClick(id: String)

    fun setLoading(loading: Boolean)

    /** setLoading, as callers name it. */
    fun showProgress(loading: Boolean) = setLoading(loading)

    /** setLoading, as callers name it. */
    fun showLoading(loading: Boolean) = setLoading(loading)

    /** The Volt banks to choose from. */
    fun showRecords(banks: List<*>)

    fun onAccessToken(accessToken: String)

    /** Opens the Volt checkout for this Base64-encoded payment id. */
    fun openCheckout(paymentId: String)

    fun showPaymentError()
}
