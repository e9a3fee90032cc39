/*
 * Sends a follow request for a gift card with the given status once a key is available.
 * errorMessage, or an empty string when null, goes as the secret key. FollowBusinessCallback2
 * receives the status and card id so it can apply the outcome.
 */
package app.presenter

import com.obroren.daali.jsonPojo.giftcard.GiftCardFollowRequest

class GiftCardFollowFunction(
    private val cardId: String,
    private val status: Int,
    private val presenter: GiftCardListPresenter,
    private val errorMessage: String?,
) : (String) -> Unit {

    override fun invoke(pk: String) {
        val request = GiftCardFollowRequest(cardId, status)

        presenter.repository.followGiftCard(
            giftCardFollow = request,
            token = pk,
            secretKey = errorMessage.orEmpty(),
            responseCallback = FollowBusinessCallback2(presenter, status, cardId)
        )
    }
}
