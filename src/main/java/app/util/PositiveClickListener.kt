/*
 * Button listener that calls onPositive on the wrapped GiftWalletBackCallback and then dismisses
 * the dialog.
 */
package app.util

import android.content.DialogInterface
import app.callbacks2.GiftWalletBackCallback

class PositiveClickListener(private val dialogView: GiftWalletBackCallback) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialogView.onPositive()
        dialog.dismiss()
    }
}
