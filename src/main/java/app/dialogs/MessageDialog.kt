/*
 * Shows a message with a title, a body and up to two tappable text actions, reporting the choice
 * to an ActionListener. onCreate inflates the alert layout and resolves btn1, btn2, txtBody and
 * txtTitle, throwing if any is missing. It builds a StatsCardBinding over them, fills the
 * binding's views from the constructor strings, and hides empty parts. Each action calls its
 * listener method and then dismisses the dialog.
 */
package app.dialogs

import android.graphics.drawable.ColorDrawable
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.binding.StatsCardBinding
import com.obroren.daali.R
import app.support.setVisible
import androidx.viewbinding.ViewBindings

class MessageDialog(
    context: Context,
    private val title: String,
    private val body: String,
    private val button1Text: String,
    private val button2Text: String,
    val listener: ActionListener
) : Dialog(context) {

    /**
     * The code shows title on footerText, body on valueText, button1Text on titleText and
     * button2Text on subtitleText.
     */
    private lateinit var binding: StatsCardBinding

    interface ActionListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = layoutInflater.inflate(R.layout.dialog_alert_message, null, false)
        val btn1 = ViewBindings.findChildViewById(view, R.id.btn1) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn1))
        val btn2 = ViewBindings.findChildViewById(view, R.id.btn2) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn2))
        val txtBody = ViewBindings.findChildViewById(view, R.id.txtBody) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtBody))
        val txtTitle = ViewBindings.findChildViewById(view, R.id.txtTitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtTitle))
        val root = view as CardView
        binding = StatsCardBinding(root, btn1, btn2, txtBody, txtTitle, 1)
        setContentView(root)

        window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
        // Back and outside taps are disabled, so the user leaves through one of the two click
        // handlers.
        setCancelable(false)

        binding.footerText.apply {
            // A blank title, whether empty or whitespace only, hides the view that would show it.
            setVisible(!title.isBlank())
            text = title
        }

        binding.subtitleText.apply {
            // A blank button2Text hides the second action, leaving a single-action message.
            setVisible(!button2Text.isBlank())
        }

        binding.valueText.text = body
        binding.titleText.text = button1Text
        binding.subtitleText.text = button2Text

        binding.titleText.setOnClickListener {
            // The listener runs while the dialog is still showing, and dismiss follows it.
            listener.onPositiveClick()
            dismiss()
        }

        binding.subtitleText.setOnClickListener {
            // The negative path follows the same order: notify the listener first, then dismiss.
            listener.onNegativeClick()
            dismiss()
        }
    }
}
