/*
 * Loads the reward for a given user id, sending a null extra value as an empty string, and reports
 * to RewardCallback3.
 */
package app.presenter

class EmailSaveAction(
    val presenter: VoucherPurchasePresenter,val extraValue: String?
) : (String) -> Unit {
    override fun invoke(userId: String) {
        presenter.userRepository.loadReward(userId,extraValue?:"",
            RewardCallback3(presenter)
        )
    }
}
