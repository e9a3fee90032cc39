/*
 * Collects a free-text reason in a card dialog whose title and body come from Firebase Remote
 * Config. Submit passes the typed text to DeleteAccountCallback.onConfirm and then closes, while
 * cancel only closes. The callback is captured at construction, and onCreate must bind the views
 * before the click handlers can reach binding.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.binding.RemarkDialogBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.obroren.daali.R
import android.graphics.drawable.ColorDrawable

/**
 * Asks for a reason before account deletion. The listener is stored as DeleteAccountCallback.
 */
class DeleteAccountDialog(
    context: Context,
    listener: DeleteAccountCallback
) : Dialog(context) {

    /**
     * The caller implements this. onConfirm is the only way this dialog reports anything back.
     */
    interface DeleteAccountCallback {
        fun onConfirm(reason: String)
    }

    val callback: DeleteAccountCallback = listener

    lateinit var binding: RemarkDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = layoutInflater.inflate(R.layout.dialog_delete_account, null, false)
        val btnCancel = ViewBindings.findChildViewById(view, R.id.btnCancel) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnCancel))
        val btnSubmit = ViewBindings.findChildViewById(view, R.id.btnSubmit) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnSubmit))
        val edtRemark = ViewBindings.findChildViewById(view, R.id.edtRemark) as TextInputEditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.edtRemark))
        val txtBody = ViewBindings.findChildViewById(view, R.id.txtBody) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtBody))
        val txtTitle = ViewBindings.findChildViewById(view, R.id.txtTitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtTitle))
        val root = view as CardView
        binding = RemarkDialogBinding(root, btnCancel, btnSubmit, edtRemark, txtBody, txtTitle)
        setContentView(root)
        window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }

        // This only reads the values Remote Config currently has active. Nothing here fetches or
        // activates, so the text is whatever was last activated, or the defaults.
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        val strTitle = remoteConfig.getString("delete_account_alert_title")
        val strBody = remoteConfig.getString("delete_account_alert_body")

        binding.title.text = strTitle
        binding.body.text = strBody

        // Cancel closes without calling the callback. So does the back key, since the dialog stays
        // cancelable.
        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.submitButton.setOnClickListener {
            // Submit is not gated on input, so onConfirm can receive an empty or whitespace-only
            // reason.
            val remark = binding.edtRemark.text.toString()
            // The callback runs before dismiss, so the dialog is still showing while onConfirm
            // runs.
            callback.onConfirm(remark)
            dismiss()
        }
    }
}
