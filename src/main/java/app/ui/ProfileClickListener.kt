/*
 * Click handler for SettingFragment: mode 0 opens the edit info details through the listener, and
 * any other mode shows a logout confirmation dialog whose answer goes to LogoutActionHandler.
 */
package app.ui

import android.view.View
import app.util.AppUtils

class ProfileClickListener(
    private val owner: SettingFragment,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> owner.listener.navigateToEditInfoDetails()
            else -> AppUtils.showConfirmDialog(owner.requireContext(), "Logout",
                "Are you sure you want to logout from app?", LogoutActionHandler(owner))
        }
    }

}
