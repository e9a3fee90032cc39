/*
 * A dialog button handler whose which argument is never read.
 */
package app.util

import android.content.DialogInterface

/** Closes the dialog; the button does nothing else. */
class OkDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
