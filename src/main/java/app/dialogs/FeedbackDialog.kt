/*
 * Collects feedback text in a non-cancelable card dialog. onCreate binds five required views, logs
 * a screen_view event, and wires a text watcher plus two click handlers. The watcher keeps
 * binding.label enabled only while the input has text. Clicking binding.label sends the text to
 * FeedbackCallback.onSend and closes, while clicking binding.icon closes without sending.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Window
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.binding.ReviewFormBinding
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.R
import android.graphics.drawable.ColorDrawable

class FeedbackDialog(
    context: Context,
    listener: FeedbackCallback
) : Dialog(context) {

    interface FeedbackCallback {
        fun onSend(feedbackText: String)
    }

    val callback: FeedbackCallback = listener

    lateinit var binding: ReviewFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = layoutInflater.inflate(R.layout.dialog_feedback, null, false)
        val btnSend = ViewBindings.findChildViewById(view, R.id.btnSend) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnSend))
        val edtFeedback = ViewBindings.findChildViewById(view, R.id.edtFeedback) as TextInputEditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.edtFeedback))
        val textInputLayout = ViewBindings.findChildViewById(view, R.id.textInputLayout) as TextInputLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textInputLayout))
        val txtLater = ViewBindings.findChildViewById(view, R.id.txtLater) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtLater))
        val txtTitle = ViewBindings.findChildViewById(view, R.id.txtTitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtTitle))
        val root = view as CardView
        binding = ReviewFormBinding(root, btnSend, edtFeedback, textInputLayout, txtLater, txtTitle)
        setContentView(root)

        FirebaseAnalytics.getInstance(context).logEvent(
            "screen_view",
            bundleOf("screen_name" to "feedback message", "screen_class" to "feedback")
        )
        window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
        // Back and outside taps are ignored, so the dialog closes only through the two click
        // handlers below.
        setCancelable(false)

        binding.input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = binding.input.text.toString()
                // Nothing sets this when the dialog opens, so before the first edit the enabled
                // state comes from the layout. After typing "ab" the control is enabled, and
                // deleting back to no text disables it.
                binding.label.isEnabled = text.isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // A disabled view does not deliver clicks, so once the watcher has disabled this control,
        // no empty text is sent through it.
        binding.label.setOnClickListener {
            // onSend gets the raw text with no trimming, and then the dialog closes.
            callback.onSend(binding.input.text.toString())
            dismiss()
        }

        // This closes without calling the callback.
        binding.icon.setOnClickListener { dismiss() }
    }
}
