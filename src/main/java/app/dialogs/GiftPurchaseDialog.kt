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
import com.obroren.daali.ui.activity.CheckoutGiftActivity

/**
 * Uses the same layout as the voucher dialog. It shows the title and the points total.
 */
class GiftPurchaseDialog(
    context: Context,
    private val rate: Float,
    private val quantity: Int,
    private val title: String,
    private val listener: CheckoutGiftActivity.GiftConfirmHandler
) : Dialog(context) {

    private lateinit var binding: BuyGiftPointBinding

    interface OnGiftConfirmListener {
        fun onGiftConfirmed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = BuyGiftPointBinding.inflate(layoutInflater)
        setContentView(binding.card)
        window?.let { com.stripe.android.core.a_2.i(0, it) }
        // Not cancelable, so only Buy handling or Cancel can close it.
        setCancelable(false)

        FirebaseAnalytics.getInstance(context).a(
            BundleFactory.create(
                FirebaseAnalytics.Param.SCREEN_NAME, "Buy_gift_from_point",
                FirebaseAnalytics.Param.SCREEN_CLASS, "Buy_gift_point_view"
            ), FirebaseAnalytics.Event.SCREEN_VIEW
        )

        (binding.titleText as TextView).text = title
        // rate × quantity as a Float. For example, 1.5 × 2 shows "3.0".
        binding.pointText.text = (rate * quantity).toString()

        (binding.buyButton as Button).setOnClickListener {
            // Buy only notifies the listener and does not dismiss. The dialog stays open unless
            // something else closes it.
            listener.onGiftConfirmed()
        }

        (binding.cancelButton as Button).setOnClickListener {
            dismiss()
        }
    }
}
