/*
 * Click handler for MainFragment: mode 0 calls onWalletAction(true) on its listener, and any other
 * mode calls onWalletSecondaryAction.
 */
package app.ui

import android.view.View

class WalletActionListener(
    private val owner: MainFragment,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> owner.listener.onWalletAction(true)
            else -> owner.listener.onWalletSecondaryAction()
        }
    }

}
