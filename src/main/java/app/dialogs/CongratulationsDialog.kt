/*
 * Shows a non-cancelable, title-less message card with a title and body from the caller, and logs
 * a screen view to Firebase Analytics when it is created. onCreate finds the OK button and two
 * text views by ID and builds InfoCardBinding from them plus a fixed 1. It installs that binding,
 * fills in the texts and notifies CongratulationsListener when the bound icon view is tapped.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import app.binding.InfoCardBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.R
import com.obroren.daali.R.id as ViewIds

class CongratulationsDialog(
    context: Context,
    private val title: String,
    private val body: String,
    val listener: CongratulationsListener
) : Dialog(context) {

    private lateinit var binding: InfoCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = layoutInflater.inflate(R.layout.dialog_congratulations, null, false)
        // Fails on the first required child view that is missing from the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val btnOk = ViewBindings.findChildViewById<Button>(view, ViewIds.btnOk) ?: missingView(ViewIds.btnOk)
        val txtBody = ViewBindings.findChildViewById<TextView>(view, ViewIds.txtBody) ?: missingView(ViewIds.txtBody)
        val txtTitle = ViewBindings.findChildViewById<TextView>(view, ViewIds.txtTitle) ?: missingView(ViewIds.txtTitle)
        binding = InfoCardBinding(view as CardView, btnOk, txtBody, txtTitle, 1)
        setContentView(binding.root)


        // The event uses a fixed screen name and puts the caller's title in the screen-class slot,
        // so each distinct title is reported as its own class.
        FirebaseAnalytics.getInstance(context).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to "congratulations message",
                FirebaseAnalytics.Param.SCREEN_CLASS to title
            )
        )
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and taps outside the card do not close the dialog, so this class offers no
        // way out other than whatever the listener does.
        this.setCancelable(false)
        binding.valueText.text = title
        binding.titleText.text = body

        // The listener is told on every tap; closing the dialog is left to it.
        binding.icon.setOnClickListener {
            listener.onComplete()
        }
    }

    interface CongratulationsListener {
        fun onComplete()
    }
}
