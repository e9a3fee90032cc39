/*
 * Button listener that calls the wrapped callback's onPositive and then dismisses;
 * showCallbackDialog uses it for OK.
 */
package app.util

import android.content.DialogInterface
import app.callbacks.BackPressedCallback

class DialogViewOkListener(private val dialogView: BackPressedCallback) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        dialogView.onPositive()
        dialog.dismiss()
    }
}
