/*
 * Button listener that calls the wrapped callback's onNegative and then dismisses;
 * showOldTransactionDialog uses it for No.
 */
package app.util

import android.content.DialogInterface
import app.callbacks.BackPressedCallback

class DialogCancelListener(private val dialogView: BackPressedCallback) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        dialogView.onNegative()
        dialog.dismiss()
    }
}
