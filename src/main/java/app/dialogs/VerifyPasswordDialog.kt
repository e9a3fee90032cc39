/*
 * Collects a password and passes it to a PasswordListener on submit, while cancel simply dismisses
 * the dialog.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import app.binding.DialogVerfiyPasswordBinding

class VerifyPasswordDialog(context: Context, messageListener: PasswordListener) :
    Dialog(context) {

    interface PasswordListener {
        fun onPasswordVerified(password: String)
    }

    /**
     * The binding is public and lateinit, so reading it before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogVerfiyPasswordBinding

    val listener: PasswordListener = messageListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogVerfiyPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.apply {
            btnSubmit.setOnClickListener {
                // Forwards the raw field text, even when empty, without checking it. The dialog
                // performs no verification itself and stays open after submit.
                listener.onPasswordVerified(edtPassword.text.toString())
            }
            btnCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
