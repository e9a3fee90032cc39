/*
 * Routes a click by mode: mode 0 opens TapjoyActivity from the settings fragment's context, and
 * any other mode passes the click to the fragment's presenter.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.obroren.daali.ui.activity.TapjoyActivity

class ActionClickListener(private val mode: Int, private val owner: SettingFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                owner.startActivity(Intent(owner.requireContext(), TapjoyActivity::class.java))
            }

            else -> {
                owner.getPresenter().onActionClicked()
            }
        }
    }
}
