/*
 * The follow arguments are captured at construction, and the request is sent only when the
 * instance is invoked with the user id. The outcome goes to a FollowBusinessCallback built from
 * the same presenter, flag and business id.
 */
package app.presenter

import com.obroren.daali.jsonPojo.business.BusinessFollowRequest

/**
 * The business details screen's follow toggle: once the user id is known, sends the follow state
 * for the branch. A null session key is sent as an empty string.
 */
class BusinessFollowLambda2(
    private val branchId: String,
    private val businessId: String,
    private val followFlag: String,
    private val presenter: VoucherPresenter,
    private val sessionKey: String?,
) : (String) -> Unit {
    override fun invoke(userId: String) {
        presenter.repository.followPartner(
            BusinessFollowRequest(branchId, businessId, followFlag),
            userId,
            sessionKey.orEmpty(),
            FollowBusinessCallback(presenter, followFlag, businessId),
        )
    }
}
