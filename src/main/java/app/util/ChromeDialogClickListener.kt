/*
 * Dialog click listener that chooses its action by kind. Kind 0 casts target to
 * BackPressedCallback, calls onPositive and dismisses; any other kind passes target as a JsResult,
 * with the dialog and button, to PaymentAuthWebChromeClient.b.
 */
package app.util

import android.content.DialogInterface
import android.webkit.JsResult
import com.stripe.android.view.PaymentAuthWebChromeClient
import app.callbacks.BackPressedCallback

public class ChromeDialogClickListener(private val kind: Int, private val target: Any) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val dialogView = target as BackPressedCallback
                dialogView.onPositive()
                dialog.dismiss()
            }
            else -> PaymentAuthWebChromeClient.b(target as JsResult, dialog, which)
        }
    }
}
