/*
 * Handles the answer to a redeem prompt on the gift voucher details screen. A positive answer
 * casts the screen's presenter to VoucherPurchasePresenter, redeems by voucherId, and logs a
 * Firebase event. The event name depends on whether the data is a GiftVoucherModel or a
 * UserGoalModel. Any other data, and a negative answer, do nothing.
 */
package app.callbacks2

import android.os.Bundle
import app.presenter.VoucherPurchasePresenter
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.model.GiftVoucherModel
import com.obroren.daali.model.UserGoalModel
import com.obroren.daali.ui.activity.GiftVoucherDetailsActivity
import app.listener.RedeemListener

class GiftVoucherRedeemListener(val activity: GiftVoucherDetailsActivity) : RedeemListener {

    override fun onPositive() {
        when (val voucherData = activity.voucherData) {
            is GiftVoucherModel -> {
                (activity.presenter as VoucherPurchasePresenter).redeemVoucher(voucherData.voucherId)
                FirebaseAnalytics.getInstance(activity).logEvent("eGift_redeem_process", Bundle().apply { putString(FirebaseAnalytics.Param.VALUE, "eGift_redeem") })
            }
            is UserGoalModel -> {
                (activity.presenter as VoucherPurchasePresenter).redeemVoucher(voucherData.voucherId)
                FirebaseAnalytics.getInstance(activity).logEvent("goal_redeem_process", Bundle().apply { putString(FirebaseAnalytics.Param.VALUE, "goal_redeem") })
            }
        }
    }

    override fun onNegative() {
    }
}
