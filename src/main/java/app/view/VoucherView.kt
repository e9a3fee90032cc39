package app.view

import app.callbacks.BaseView2
import com.obroren.daali.jsonPojo.giftcard.VoucherVerifyRewardRequest
import com.obroren.daali.model.ClientSecretModel
import com.obroren.daali.model.RewardModel

/**
 * The deal checkout (CheckoutVoucherActivity) as VoucherRedeemAction's callbacks see it.
 */
interface VoucherView : BaseView2 {
    fun setLoading(loading: Boolean)

    fun showRedeemDialog(reward: RewardModel)

    fun onVoucherVerified(voucherId: String, request: VoucherVerifyRewardRequest)

    /** The bought voucher is in the wallet. */
    fun addToWallet()

    fun redeemVoucher()

    fun presentPaymentSheet(clientSecret: ClientSecretModel)

    /** The server answered 401: the session-expired flow starts. */
    fun closeScreen()
}
