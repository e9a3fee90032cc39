/*
 * Turns a follow-business action into a function of the user's mobile number. When it is called,
 * it builds a follow request from the captured ids and note and passes it to the presenter's
 * repository, with BusinessFollowCallback taking the result.
 */
package app.presenter

import com.obroren.daali.jsonPojo.business.BusinessFollowRequest

class BusinessFollowLambda(
    private val businessId: String,
    private val userId: String,
    private val note: String,
    private val owner: BusinessPresenter,
    private val sessionKey: String?,
) : (String) -> Unit {

    override fun invoke(mobile: String) {
        // A null session key is sent as an empty string.
        owner.repositoryBusiness.followPartner(
            BusinessFollowRequest(
                businessId,
                userId,
                note,
            ),
            mobile,
            sessionKey.orEmpty(),
            BusinessFollowCallback(owner, note),
        )
    }
}
