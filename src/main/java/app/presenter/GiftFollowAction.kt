/*
 * Builds a follow request for a gift card id with the given status and submits it through the gift
 * card repository; FollowCallback2 reports the result with a toast.
 */
package app.presenter

import com.obroren.daali.jsonPojo.giftcard.GiftCardFollowRequest

internal class GiftFollowAction(
    private val giftId: String,
    private val followStatus: Int,
    private val presenter: HomePresenter,
    private val extra: String?
) : Function1<String, Unit> {
    override fun invoke(userId: String) {
        val request = GiftCardFollowRequest(giftId, followStatus)
        presenter.giftCardRepository.followGiftCard(
            request,
            userId,
            extra ?: "",
            FollowCallback2(presenter, followStatus)
        )
    }
}
