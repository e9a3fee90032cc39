/*
 * When the congratulations dialog completes, reloads the owning fragment's gift card by its
 * giftCardId through the fragment's presenter.
 */
package app.ui

import app.dialogs.CongratulationsDialog

class GiftCardCompleteListener(
    private val owner: InstantGiftDetailsFragment,
) : CongratulationsDialog.CongratulationsListener {

    override fun onComplete() {
        val fragment = owner

        val presenter = fragment.presenter
        val model = fragment.giftCardModel

        presenter.loadGiftCard(model.giftCardId)
    }
}
