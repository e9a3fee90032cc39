/*
 * Handles the keyboard action key for one of two screens chosen by kind: 0 runs the map location
 * search, and any other value runs the sign-up auth action.
 */
package app.callbacks2

import android.view.KeyEvent
import android.widget.TextView
import com.obroren.daali.ui.activity.BusinessMapsActivity
import com.obroren.daali.ui.fragment.SignUpFragment

class EditorActionListener(
    val kind: Int,
    val target: Any,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(
        textView: TextView?,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean = when (kind) {
        // Kind 0 requires target to be a BusinessMapsActivity, or the cast throws
        // ClassCastException. Only action id 3 is consumed: searchFromKeyboard is set before
        // searchLocation is called.
        0 -> {
            val activity = target as BusinessMapsActivity
            if (actionId == 3) {
                activity.searchFromKeyboard = true
                activity.searchLocation()
                true
            } else {
                false
            }
        }

        else -> {
            // Every kind other than 0 lands here, so target must be a SignUpFragment. Only action
            // id 6 runs performAuthAction; other ids return false and leave the action unconsumed.
            val fragment = target as SignUpFragment
            if (actionId == 6) {
                fragment.performAuthAction()
                true
            } else {
                false
            }
        }
    }
}
