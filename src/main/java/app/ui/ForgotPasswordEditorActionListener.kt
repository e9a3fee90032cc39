/*
 * Handles the keyboard action key for two screens, chosen by id. Id 0 treats the target as
 * ForgotPasswordFragment and submits on Done. Any other id treats it as SearchVoucherFragment and
 * runs a foreground voucher search on Search. Returning true consumes the action; false leaves it
 * to default handling. A target of the wrong type throws ClassCastException.
 */
package app.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.obroren.daali.ui.fragment.ForgotPasswordFragment
import app.owner.ListenerOwner

class ForgotPasswordEditorActionListener(val target: ListenerOwner, val id: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        return when (id) {
            0 -> with(target as ForgotPasswordFragment) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submit();true
                } else {
                    false
                }
            }
            else -> with(target as SearchVoucherFragment) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchVouchers(foreground = true)
                    true
                } else {
                    false
                }
            }
        }
    }
}
