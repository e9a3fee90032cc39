/*
 * Shows a non-cancelable card dialog with one body text and one button. onCreate binds the two
 * required views, logs a screen_view analytics event, fills the body, and sends button clicks to a
 * ClickDispatcher7 built with this dialog before dismissing.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.binding.DealPurchasedBinding
import androidx.core.os.bundleOf
import app.callbacks2.ClickDispatcher7
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.R
import android.graphics.drawable.ColorDrawable
import app.listeners.BaseView2

class DealPurchasedDialog(
    context: Context,
    val body: String,
    val listener: BaseView2
) : Dialog(context) {

    lateinit var binding: DealPurchasedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to come before setContentView below, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = layoutInflater.inflate(R.layout.dialog_deal_purchased, null, false)
        val btnOk = ViewBindings.findChildViewById(view, R.id.btnOk) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnOk))
        val txtBody = ViewBindings.findChildViewById(view, R.id.txtBody) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtBody))
        // This throws ClassCastException if the layout root is not a CardView.
        val root = view as CardView
        binding = DealPurchasedBinding(btnOk, txtBody, root)
        setContentView(root)

        FirebaseAnalytics.getInstance(context).logEvent(
            "screen_view",
            bundleOf("screen_name" to "Deal purchase dialog", "screen_class" to "BaseActivity")
        )
        window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
        // Back and outside taps no longer close the dialog, so the button is the only way out.
        setCancelable(false)

        binding.body.text = body

        binding.button.setOnClickListener {
            // The listener is notified before the dialog closes.
            ClickDispatcher7(6, this@DealPurchasedDialog).onClick(it)
            dismiss()
        }
    }
}
