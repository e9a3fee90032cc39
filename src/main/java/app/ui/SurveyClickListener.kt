/*
 * Id 0 starts SurveyActivity with a surveyId extra; any other id calls onSettingsEntrySelected on
 * the settings fragment's listener.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.obroren.daali.ui.activity.SurveyActivity

class SurveyClickListener(val fragment: SettingFragment, val id:Int) : View.OnClickListener {
    override fun onClick(view: View?) = when (id) {
        0 -> {
            fragment.startActivity(Intent(fragment.requireContext(), SurveyActivity::class.java).putExtra("surveyId", ""))
        }
        else -> {
            fragment.listener.onSettingsEntrySelected()
        }
    }

}
