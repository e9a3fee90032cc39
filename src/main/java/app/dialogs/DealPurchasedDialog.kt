package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.binding.DealPurchasedBinding
import app.bundles.BundleFactory
import app.listeners.BaseView2
import app.views.ViewFinder
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.R
import com.stripe.android.core.a_2

/**
 * A non-cancelable notice showing body. The button is its only close path here.
 */
class DealPurchasedDialog(
    context: Context,
    val body: String,
    val listener: BaseView2
) : Dialog(context) {

    lateinit var binding: DealPurchasedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = layoutInflater.inflate(R.layout.dialog_deal_purchased, null, false)
        val btnOk = ViewFinder.findChildViewById(R.id.btnOk, view) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnOk))
        val txtBody = ViewFinder.findChildViewById(R.id.txtBody, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtBody))
        val root = view as CardView
        binding = DealPurchasedBinding(btnOk, txtBody, root)
        setContentView(root)

        FirebaseAnalytics.getInstance(context).a(
            BundleFactory.create("screen_name", "Deal purchase dialog", "screen_class", "BaseActivity"),
            "screen_view"
        )
        window?.let { a_2.i(0, it) }
        // Back press and outside touch no longer dismiss, so the listener below is not skipped
        // that way.
        setCancelable(false)

        binding.body.text = body

        binding.button.setOnClickListener {
            // The listener is notified with a null view before the dialog closes.
            listener.onClick(null)
            dismiss()
        }
    }
}
