/*
 * On the positive answer, starts LogoutActivity in a new task with flags that clear existing tasks
 * and history, then finishes the fragment's activity. The negative answer does nothing.
 */
package app.ui

import android.content.Intent
import com.obroren.daali.ui.activity.LogoutActivity
import callback.BackPressedCallback

class LogoutActionHandler(private val fragment: SettingFragment) : BackPressedCallback {

    override fun onPositive() {
        val context = fragment.requireContext()
        val intent = Intent(context, LogoutActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        fragment.startActivity(intent)
        fragment.requireActivity().finish()
    }

    override fun onNegative() {

    }
}
