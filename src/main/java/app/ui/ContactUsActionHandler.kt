/*
 * Handles the positive answer of a BackPressedCallback by opening ContactUsActivity from the given
 * fragment, with extra "view" set to "missing_transaction"; the negative answer does nothing.
 */
package app.ui

import android.content.Intent
import com.obroren.daali.ui.activity.ContactUsActivity
import callback.BackPressedCallback

class ContactUsActionHandler(private val fragment: CardTransactionsFragment) :
    BackPressedCallback {
    override fun onPositive() {
        fragment.requireContext()
            .run {
                Intent(this, ContactUsActivity::class.java).run {
                    putExtra("view", "missing_transaction")
                    fragment.startActivity(this)
                }
            }
    }

    override fun onNegative() {

    }

}
