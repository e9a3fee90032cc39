/*
 * Asks the user to confirm buying a voucher with points, showing a subtitle and the total point
 * cost. It reuses the same purchase-card binding as the gift flow and logs its own screen view.
 * Buy builds a VoucherVerifyRewardRequest from the quantity, passes it with title to the
 * OnVoucherVerifyListener and then dismisses. Cancel just dismisses without notifying the
 * listener.
 */
package app.dialogs

import android.graphics.drawable.ColorDrawable
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.TextView
import app.binding.BuyGiftPointBinding
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.jsonPojo.giftcard.VoucherVerifyRewardRequest
import com.obroren.daali.model.RewardModel

class VoucherPurchaseDialog(
    context: Context,
    val reward: RewardModel,
    val pointRate: Float,
    val title: String,
    private val subtitle: String,
    val quantity: Int,
    val listener: OnVoucherVerifyListener
) : Dialog(context) {

    private lateinit var binding: BuyGiftPointBinding

    interface OnVoucherVerifyListener {
        fun onVoucherVerified(pointType: String, request: VoucherVerifyRewardRequest)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The binding's card is the content root, so no manual view lookup is needed here.
        binding = BuyGiftPointBinding.inflate(layoutInflater)
        setContentView(binding.card)
        window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
        // Back and outside taps are ignored, so only the two buttons close the dialog.
        setCancelable(false)

        FirebaseAnalytics.getInstance(context).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to "Buy_voucher_from_point",
                FirebaseAnalytics.Param.SCREEN_CLASS to "Buy_voucher_point_view"
            )
        )

        (binding.titleText as TextView).text = subtitle
        // The shown total is pointRate times quantity as a Float, so 1.5 and 3 display as "4.5".
        binding.pointText.text = (pointRate * quantity).toString()

        (binding.buyButton as Button).setOnClickListener {
            // The request carries only the quantity; title holds the voucher id.
            val data = VoucherVerifyRewardRequest(
                quantity,
            )
            // The listener is called before dismiss.
            listener.onVoucherVerified(title, data)
            dismiss()
        }

        (binding.cancelButton as Button).setOnClickListener {
            // Cancel closes the dialog without calling the listener, so no request is sent.
            dismiss()
        }
    }
}
