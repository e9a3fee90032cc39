package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.k1_2
import app.binding.RemarkDialogBinding
import app.views.ViewFinder
import com.google.android.material.textfield.TextInputEditText
import com.obroren.daali.R
import com.obroren.daali.ui.activity.UserSettingActivity
import com.stripe.android.core.a_2

/**
 * Asks for a reason before account deletion. The listener is stored as DeleteAccountCallback,
 * which compiles only because DeleteReasonListener is a subtype of that interface.
 */
class DeleteAccountDialog(
    context: Context,
    listener: UserSettingActivity.DeleteReasonListener
) : Dialog(context) {

    interface DeleteAccountCallback {
        fun onConfirm(reason: String)
    }

    val callback: DeleteAccountCallback = listener

    lateinit var binding: RemarkDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = layoutInflater.inflate(R.layout.dialog_delete_account, null, false)
        val btnCancel = ViewFinder.findChildViewById(R.id.btnCancel, view) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnCancel))
        val btnSubmit = ViewFinder.findChildViewById(R.id.btnSubmit, view) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnSubmit))
        val edtRemark = ViewFinder.findChildViewById(R.id.edtRemark, view) as TextInputEditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.edtRemark))
        val txtBody = ViewFinder.findChildViewById(R.id.txtBody, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtBody))
        val txtTitle = ViewFinder.findChildViewById(R.id.txtTitle, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtTitle))
        val root = view as CardView
        binding = RemarkDialogBinding(root, btnCancel, btnSubmit, edtRemark, txtBody, txtTitle)
        setContentView(root)
        window?.let { a_2.i(0, it) }

        // Title and body text come from these config keys rather than from the layout. Renaming a
        // key changes which text is shown.
        val remoteConfig = k1_2.H()

        val strTitle = remoteConfig.getString("delete_account_alert_title")
        val strBody = remoteConfig.getString("delete_account_alert_body")

        binding.title.text = strTitle
        binding.body.text = strBody

        // Cancel closes the dialog without calling the callback. The dialog stays cancelable, so
        // back press also closes it without confirming.
        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.submitButton.setOnClickListener {
            // Submit is not gated on input, so onConfirm can receive an empty remark.
            val remark = binding.edtRemark.text.toString()
            callback.onConfirm(remark)
            dismiss()
        }
    }
}
