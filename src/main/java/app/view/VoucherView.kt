/*
 * Callbacks of the deal checkout: progress, the redeem dialog for a reward, the wallet and redeem
 * steps, a payment sheet built from a client secret, the expired-session exit, and the way back to
 * the rewards.
 */
package app.view

import app.callbacks.BaseView2
import com.obroren.daali.jsonPojo.giftcard.VoucherVerifyRewardRequest
import com.obroren.daali.model.ClientSecretModel
import com.obroren.daali.model.RewardModel

/**
 * The deal checkout (CheckoutVoucherActivity) as VoucherRedeemAction's callbacks see it.
 */
interface VoucherView : BaseView2 {
    /**
     * Defaults to a no-op, so a screen that shows no progress need not override it; showProgress
     * then does nothing either.
     */
    fun setLoading(loading: Boolean) {}

    /** Same as setLoading. */
    fun showProgress(loading: Boolean) = setLoading(loading)

    fun showRedeemDialog(reward: RewardModel)

    /** The bought voucher is in the wallet. */
    fun addToWallet()

    fun redeemVoucher()

    fun presentPaymentSheet(clientSecret: ClientSecretModel)

    /** The server answered 401: the session-expired flow starts. */
    fun closeScreen()

    /** The deal-purchased dialog was confirmed: back to the rewards. */
    fun openRewards()
}
