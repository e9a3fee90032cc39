/*
 * Handles the keyboard action key for two screens, chosen by id. Id 0 treats the target as
 * BusinessListFragment and reloads the list with the loader on Search. Any other id treats it as
 * LoginFragment and submits the login on Done. Returning true consumes the action; false leaves it
 * to default handling. A target of the wrong type throws ClassCastException.
 */
package app.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.obroren.daali.ui.fragment.LoginFragment
import app.owner.ListenerOwner

class SwitchEditorActionListener(val target: ListenerOwner, val id: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        return when (id) {
            0 -> with(target as BusinessListFragment) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadBusinesses(isLoadMore = false, isLoaderEnabled = true)
                    true
                } else {
                    false
                }
            }
            else -> with(target as LoginFragment) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitLogin()
                    true
                } else {
                    false
                }
            }
        }
    }
}
