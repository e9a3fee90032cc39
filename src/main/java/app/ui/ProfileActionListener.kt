/*
 * Click handler for SettingFragment: mode 0 calls the listener's onProfileAction, and any other
 * mode calls onProfileSecondaryAction.
 */
package app.ui

import android.view.View

class ProfileActionListener(
    private val owner: SettingFragment,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> owner.listener.onProfileAction()
            else -> owner.listener.onProfileSecondaryAction()
        }
    }

}
