package app.ui

import android.view.View

class UpdateClickListener(private val mode: Int, private val owner: SettingFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Mode 0 opens options; any other mode completes the pending app update.
        when (mode) {
            0 -> {
                owner.checkForUpdate()
            }

            else -> {
                owner.appUpdateManager.completeUpdate()
            }
        }
    }
}
