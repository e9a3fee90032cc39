/*
 * Callbacks of a voucher purchase: progress under either name, because showLoading forwards to
 * setLoading; an expired session; the reward to display; and a request to refresh the screen's
 * content.
 */
package app.views

import app.callbacks.BaseView2
import com.obroren.daali.model.RewardModel

/**
 * The voucher purchase screen as VoucherPurchasePresenter's callbacks see it.
 */
interface RewardView : BaseView2 {
    fun setLoading(loading: Boolean)

    /** setLoading, as callers name it. */
    fun showLoading(loading: Boolean) = setLoading(loading)

    /** The server answered 401. */
    fun onSessionExpired()

    fun showReward(reward: RewardModel)

    fun refreshContent()
}
