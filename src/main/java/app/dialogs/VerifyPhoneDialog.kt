/*
 * Collects a one-time code in a title-less dialog and passes the code field's text to
 * OnPhoneVerifyListener on each button tap. onCreate looks up the submit button, the code field,
 * its layout and the message view by ID, throwing with the resource name if any is missing. It
 * then builds EnquiryFormBinding and shows its container.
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
import app.binding.EnquiryFormBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obroren.daali.R
import com.obroren.daali.R.id as ViewIds

class VerifyPhoneDialog(context: Context, val listener: OnPhoneVerifyListener): Dialog(context) {

    /**
     * Public, but assigned only in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: EnquiryFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, which follows below.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = layoutInflater.inflate(R.layout.dialog_verify_change_phone, null, false)
        // Fails on the first required child view that is missing from the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val button = ViewBindings.findChildViewById<Button>(view, ViewIds.btnSubmit) ?: missingView(ViewIds.btnSubmit)
        val edtOTPKey = ViewBindings.findChildViewById<TextInputEditText>(view, ViewIds.edtOTPKey) ?: missingView(ViewIds.edtOTPKey)
        val tilCode = ViewBindings.findChildViewById<TextInputLayout>(view, ViewIds.tilCode) ?: missingView(ViewIds.tilCode)
        val txtMsg = ViewBindings.findChildViewById<TextView>(view, ViewIds.txtMsg) ?: missingView(ViewIds.txtMsg)
        binding = EnquiryFormBinding(view as CardView, button, edtOTPKey, tilCode, txtMsg)
        setContentView(binding.container)
        // Clearing the default window background leaves only the card visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        (binding.button as Button).setOnClickListener { listener.onPhoneVerified(binding.edtOTPKey.text.toString()) }
    }

    /**
     * The callback gets the raw code text, untrimmed and possibly empty. Its parameter is named
     * phone but holds whatever was typed into the code field.
     */
    interface OnPhoneVerifyListener{
        fun onPhoneVerified(phone: String)
    }
}
