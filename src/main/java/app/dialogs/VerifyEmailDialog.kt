/*
 * Shows a title-less dialog in one of two modes chosen by isLinkSent, and returns the code field's
 * text through OnEmailVerifyListener when the button is tapped. Views are found by ID and wrapped
 * in FormBinding before the card becomes the content. The input layout's visibility is handed to
 * AppUtils.setVisible with isLinkSent. When isLinkSent is false, the label is replaced by a
 * check-your-email message and the button shows the OK string.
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
import androidx.viewbinding.ViewBindings
import app.binding.FormBinding
import app.support.AppUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obroren.daali.R
import com.obroren.daali.R.id as ViewIds

class VerifyEmailDialog(context: Context, private val isLinkSent: Boolean, private val listener: OnEmailVerifyListener): Dialog(context) {

    private lateinit var binding: FormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run before setContentView below, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = layoutInflater.inflate(R.layout.dialog_verify_change_email, null, false)
        // Fails on the first required child view that is missing from the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val button = ViewBindings.findChildViewById<Button>(view, ViewIds.btnSubmit) ?: missingView(ViewIds.btnSubmit)
        val edtOTPKey = ViewBindings.findChildViewById<TextInputEditText>(view, ViewIds.edtOTPKey) ?: missingView(ViewIds.edtOTPKey)
        val tilCode = ViewBindings.findChildViewById<TextInputLayout>(view, ViewIds.tilCode) ?: missingView(ViewIds.tilCode)
        val txtMsg = ViewBindings.findChildViewById<TextView>(view, ViewIds.txtMsg) ?: missingView(ViewIds.txtMsg)
        binding = FormBinding(view as CardView, button, edtOTPKey, tilCode, txtMsg)
        setContentView(binding.root)
        // With the window background cleared, only the inflated card is drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        AppUtils.setVisible(binding.inputLayout, isLinkSent)

        // Only the false case rewrites texts; otherwise the label and button keep the text from
        // the layout.
        if (!isLinkSent) {
            binding.label.text = "Verification link has been sent to your email account. Please check you email."
            binding.button.text = context.getString(R.string.ok)
        }

        // Both modes share this handler, so in the false mode tapping OK still passes the code
        // field's current text to the listener. The parameter name email is kept even though the
        // value comes from the code field.
        binding.button.setOnClickListener { listener.onEmailVerified(binding.edtOTPKey.text.toString()) }
    }

    interface OnEmailVerifyListener{
        fun onEmailVerified(email: String)
    }
}
