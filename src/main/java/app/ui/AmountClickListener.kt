/*
 * On click, stores this listener's fixed amount as the fragment's selection, then refreshes its
 * amount text.
 */
package app.ui

import android.view.View

class AmountClickListener(
    private val fragment: InstantGiftDetailsFragment,
    private val amount: Double,
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.selectedAmount = amount
        fragment.updateAmountText()
    }
}
