/*
 * Button listener that calls GiftWalletBackCallback.onNegative on the wrapped callback, then
 * dismisses the dialog.
 */
package app.util

import android.content.DialogInterface
import app.callbacks2.GiftWalletBackCallback

class NeutralClickListener(private val dialogView: GiftWalletBackCallback) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        dialogView.onNegative()
        dialog.dismiss()
    }
}
