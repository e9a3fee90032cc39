/*
 * Loads profile and reward for a user id, substituting an empty string for a null extra value,
 * with results going to RewardCallback2.
 */
package app.presenter

class PasswordChangeAction(
    val presenter: UserPresenter2,val extraValue: String?
) : (String) -> Unit {
    override fun invoke(userId: String) {
        presenter.userRepository.loadProfileAndReward(userId,extraValue?:"",
            RewardCallback2(presenter)
        )
    }
}
