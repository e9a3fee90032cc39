/*
 * One click handler used in two places: id 0 opens the connection activity, and any other id asks
 * the fragment's listener to open the "TermsConditions" page.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.obroren.daali.ui.activity.SaltEdgeConnectionActivity

class ConnectionClickListener(val fragment: SettingFragment, val id:Int) : View.OnClickListener {
    override fun onClick(view: View?) = when (id) {
        0 -> {
            fragment.startActivity(Intent(fragment.requireContext(), SaltEdgeConnectionActivity::class.java))
        }
        else -> {
            fragment.listener.openPage("TermsConditions")
        }
    }
}
