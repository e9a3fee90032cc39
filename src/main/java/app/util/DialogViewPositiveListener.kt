/*
 * Calls onPositive on the wrapped callback, then dismisses; it serves the Yes and OK buttons of
 * two AppUtils dialogs.
 */
package app.util

import android.content.DialogInterface
import app.callbacks.BackPressedCallback

class DialogViewPositiveListener(private val dialogView: BackPressedCallback) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        dialogView.onPositive()
        dialog.dismiss()
    }
}
