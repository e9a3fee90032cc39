/*
 * Builds a follow request for a business with the given status and sends it through the
 * presenter's repository, with a null extra sent as empty text; FollowCallback receives the
 * outcome.
 */
package app.presenter

import com.obroren.daali.jsonPojo.giftcard.GiftCardFollowRequest

internal class BusinessFollowAction(
    private val businessId: String,
    private val followStatus: Int,
    private val presenter: GiftCardPresenter3,
    private val extra: String?
) : Function1<String, Unit> {
    override fun invoke(userId: String) {
        val request = GiftCardFollowRequest(businessId, followStatus)
        presenter.repository.followGiftCard(
            request,
            userId,
            extra ?: "",
            FollowCallback(presenter, followStatus, businessId)
        )
    }
}
