/*
 * Given a mobile number, loads the reward through the user repository; a null token is sent as
 * empty, and RewardCallback gets the result.
 */
package app.presenter

class CredentialLambda(
    private val owner: GiftCardPresenter2,
    private val token: String?,
) : (String) -> Unit {

    override fun invoke(mobile: String) {
        owner.userRepository.loadReward(
            mobile,
            token.orEmpty(),
            RewardCallback(owner),
        )
    }
}
