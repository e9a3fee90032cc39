/*
 * Handles keyboard actions for two screens chosen by mode. Mode 0 treats owner as a
 * CampaignFragment and runs a fresh campaign search on the search action, and any other mode
 * treats it as a SignUpFragment and submits the form on the done action. Returning true consumes
 * the action, and other action IDs return false so default handling continues.
 */
package app.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.base.ListenerOwner
import com.obroren.daali.ui.fragment.SignUpFragment

class FormEditorActionListener(
    private val owner: ListenerOwner,
    private val mode: Int,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (mode) {
            0 -> {
                val fragment = owner as CampaignFragment
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    fragment.searchActive = true
                    fragment.loadingPage = true
                    // Resetting to row 0 makes the search start from the first page.
                    fragment.pagination.currentRow = 0
                    fragment.loadCampaigns()
                    true
                } else {
                    false
                }
            }
            else -> {
                val fragment = owner as SignUpFragment
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    fragment.performAuthAction()
                    true
                } else {
                    false
                }
            }
        }
    }

}
