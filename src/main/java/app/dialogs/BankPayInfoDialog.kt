/*
 * Shows a fixed bank-payment information card in a dialog that cannot be cancelled and closes only
 * from its button. onCreate inflates the layout, checks that btnOk exists, wraps the CardView root
 * in a binding, and makes the binding's action button dismiss the dialog.
 */
package app.dialogs

import android.graphics.drawable.ColorDrawable
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import androidx.cardview.widget.CardView
import app.binding.ButtonCardBinding
import com.obroren.daali.R
import androidx.viewbinding.ViewBindings

class BankPayInfoDialog(context: Context) : Dialog(context) {

    private lateinit var binding: ButtonCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = layoutInflater.inflate(R.layout.dialog_bank_pay_info, null, false)
        val btnOk = ViewBindings.findChildViewById(view, R.id.btnOk) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnOk))
        // The layout root must be a CardView or this cast throws.
        val root = view as CardView
        binding = ButtonCardBinding(root, btnOk, 1)
        setContentView(root)

        window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
        // Back presses and outside taps do not close the dialog, so the action button's click
        // handler is the way out.
        setCancelable(false)

        binding.actionButton.apply {
            setOnClickListener {
                dismiss()
            }
        }


    }


}
