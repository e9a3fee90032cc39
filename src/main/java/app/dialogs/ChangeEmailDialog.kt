/*
 * Shows a title-less dialog built from the change-email layout and reports the typed address to
 * the caller through OnEmailChangeListener. onCreate inflates the card, finds the submit button
 * and email field by ID, wraps them in ChangeEmailBinding and makes that the content. Each submit
 * tap goes to the listener; nothing in this class closes the dialog.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.binding.ChangeEmailBinding
import com.google.android.material.textfield.TextInputEditText
import com.obroren.daali.R
import com.obroren.daali.R.id as ViewIds

class ChangeEmailDialog(context: Context, val listener: OnEmailChangeListener): Dialog(context) {

    /**
     * Set only in onCreate, so reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ChangeEmailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, which happens below, or the
        // platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = layoutInflater.inflate(R.layout.dialog_change_email, null, false)
        // Fails on the first required child view that is missing from the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val button = ViewBindings.findChildViewById<Button>(view, ViewIds.btnSubmit) ?: missingView(ViewIds.btnSubmit)
        val edtEmail = ViewBindings.findChildViewById<TextInputEditText>(view, ViewIds.edtEmail) ?: missingView(ViewIds.edtEmail)
        binding = ChangeEmailBinding(view as CardView, button, edtEmail)
        setContentView(binding.root)
        // Clearing the window background leaves only the inflated card visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Each tap forwards the field's current text as it is, including an empty string; nothing
        // is trimmed or checked here.
        binding.button.setOnClickListener { listener.onEmailChanged(binding.edtEmail.text.toString()) }
    }

    interface OnEmailChangeListener{
        fun onEmailChanged(email: String)
    }
}
