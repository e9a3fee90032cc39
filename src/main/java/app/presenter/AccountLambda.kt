/*
 * Invoked with a value, it calls the owner's repository loadReward with that value and the session
 * token (or an empty string when null), reporting to AccountCallback.
 */
package app.presenter

class AccountLambda(
    val owner: VoucherRedeemAction,
    val sessionToken: String?
) : (String) -> Unit {
    override fun invoke(encryptedValue: String) {
        owner.userRepository.loadReward(
            encryptedValue,
            sessionToken ?: "",
            AccountCallback(owner)
        )
    }
}
