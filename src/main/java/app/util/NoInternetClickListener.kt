/*
 * Serves as a dialog button listener; which is ignored, so any button just closes the dialog.
 */
package app.util

import android.content.DialogInterface

/** Closes the dialog; the button does nothing else. */
class NoInternetClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
