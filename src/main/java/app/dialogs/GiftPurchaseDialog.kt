/*
 * Asks the user to confirm buying a gift with points, showing a title and the total point cost.
 * onCreate inflates the shared purchase-card binding, logs a screen view, and fills the title and
 * total. Buy only notifies the OnGiftConfirmListener, and cancel dismisses.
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

class GiftPurchaseDialog(
    context: Context,
    private val rate: Float,
    private val quantity: Int,
    private val title: String,
    val listener: OnGiftConfirmListener
) : Dialog(context) {

    lateinit var binding: BuyGiftPointBinding

    /**
     * Declared as a fun interface so that callers can pass a lambda as the listener.
     */
    fun interface OnGiftConfirmListener {
        fun onGiftConfirmed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = BuyGiftPointBinding.inflate(layoutInflater)
        setContentView(binding.card)
        window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
        // Back and outside taps are ignored, so the dialog closes only through dismiss.
        setCancelable(false)

        FirebaseAnalytics.getInstance(context).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to "Buy_gift_from_point",
                FirebaseAnalytics.Param.SCREEN_CLASS to "Buy_gift_point_view"
            )
        )

        (binding.titleText as TextView).text = title
        // The total is a Float product rendered with toString, so a rate of 2.5 and a quantity of
        // 4 display as "10.0".
        binding.pointText.text = (rate * quantity).toString()

        (binding.buyButton as Button).setOnClickListener {
            // Buy does not dismiss the dialog, so the listener is responsible for closing it if
            // needed.
            listener.onGiftConfirmed()
        }

        (binding.cancelButton as Button).setOnClickListener {
            dismiss()
        }
    }
}
