/*
 * Click handler for SettingFragment: mode 0 passes the loaded profile to editProfile and does
 * nothing while profile is null, and other modes open the PrivacyPolicy page.
 */
package app.ui

import android.view.View

class ProfileLinkListener(
    private val owner: SettingFragment,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                if (owner.profile != null)
                    owner.profile?.also { owner.listener.editProfile(it) }
            }
            else -> owner.listener.openPage("PrivacyPolicy")
        }
    }

}
