package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.TextView
import app.binding.BuyGiftPointBinding
import bundles.BundleFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.jsonPojo.giftcard.VoucherVerifyRewardRequest
import com.obroren.daali.model.RewardModel
import com.obroren.daali.ui.activity.CheckoutVoucherActivity

/**
 * Confirms buying a voucher with points. The subtitle and the points total are shown. The title is
 * never displayed and only goes into the request.
 */
class VoucherPurchaseDialog(
    context: Context,
    private val reward: RewardModel,
    private val pointRate: Float,
    private val title: String,
    private val subtitle: String,
    private val quantity: Int,
    private val listener: CheckoutVoucherActivity.VoucherVerifyHandler
) : Dialog(context) {

    private lateinit var binding: BuyGiftPointBinding

    interface OnVoucherVerifyListener {
        fun onVoucherVerified(pointType: String, request: VoucherVerifyRewardRequest)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = BuyGiftPointBinding.inflate(layoutInflater)
        setContentView(binding.card)
        window?.let { com.stripe.android.core.a_2.i(0, it) }
        setCancelable(false)

        // A screen_view event is logged each time onCreate runs.
        FirebaseAnalytics.getInstance(context).a(
            BundleFactory.create(
                FirebaseAnalytics.Param.SCREEN_NAME, "Buy_voucher_from_point",
                FirebaseAnalytics.Param.SCREEN_CLASS, "Buy_voucher_point_view"
            ), FirebaseAnalytics.Event.SCREEN_VIEW
        )

        (binding.titleText as TextView).text = subtitle
        // The total is pointRate × quantity as a Float, and Float.toString always keeps a decimal.
        // For example, 2.5 × 4 shows "10.0".
        binding.pointText.text = (pointRate * quantity).toString()

        (binding.buyButton as Button).setOnClickListener {
            // The request carries the unit pointRate, not the displayed total.
            val data = VoucherVerifyRewardRequest(
                reward.reward_id,
                quantity,
                pointRate,
                title, 
            )
            // The listener is called before dismiss, with the reward's point type.
            listener.onVoucherVerified(reward.pointType, data)
            dismiss()
        }

        (binding.cancelButton as Button).setOnClickListener {
            dismiss()
        }
    }
}
