/*
 * Id 0 starts LuckyWheelActivity from the settings fragment; any other id calls
 * onSettingsActionSelected on the fragment's listener.
 */
package app.ui

import android.view.View
import com.obroren.daali.ui.activity.LuckyWheelActivity

class LuckyWheelClickListener(val fragment: SettingFragment, val id:Int) : View.OnClickListener {
    override fun onClick(view: View?) = when (id) {
        0 -> {
            fragment.startActivity(LuckyWheelActivity.newInstance(fragment.requireContext()))
        }
        else -> {
            fragment.listener.onSettingsActionSelected()
        }
    }
}
