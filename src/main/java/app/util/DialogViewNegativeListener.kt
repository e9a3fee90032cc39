/*
 * Button listener that calls onNegative on the wrapped callback and then dismisses;
 * showConfirmDialog uses it for Cancel.
 */
package app.util

import android.content.DialogInterface
import app.callbacks.BackPressedCallback

class DialogViewNegativeListener(private val dialogView: BackPressedCallback) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        dialogView.onNegative()
        dialog.dismiss()
    }
}
