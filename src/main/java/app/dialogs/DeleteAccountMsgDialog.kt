/*
 * Shows the given title text in a non-cancelable card with one button. Pressing the button closes
 * the dialog and then calls DeleteAccountMsgCallback.onComplete.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import com.obroren.daali.R
import android.graphics.drawable.ColorDrawable
import app.binding.GiftCardErrorHandler

class DeleteAccountMsgDialog(
    context: Context,
    val title: String,
    listener: DeleteAccountMsgCallback
) : Dialog(context) {

    interface DeleteAccountMsgCallback {
        fun onComplete()
    }

    val callback: DeleteAccountMsgCallback = listener

    lateinit var binding: GiftCardErrorHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = layoutInflater.inflate(R.layout.dialog_delete_account_msg, null, false)
        val btnSubmit = ViewBindings.findChildViewById(view, R.id.btnSubmit) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnSubmit))
        val txtTitle = ViewBindings.findChildViewById(view, R.id.txtTitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txtTitle))
        val root = view as CardView
        binding = GiftCardErrorHandler(btnSubmit, txtTitle, root)
        setContentView(root)
        window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
        // With cancel disabled, back and outside taps cannot close the dialog without going
        // through the button, so onComplete is not skipped that way.
        setCancelable(false)

        binding.title.text = title
        binding.button.setOnClickListener {
            // Dismiss comes first here and the callback runs after the dismiss request. This is
            // the reverse of the order in the deletion-reason dialog.
            dismiss()
            callback.onComplete()
        }
    }
}
