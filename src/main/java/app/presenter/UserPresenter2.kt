/*
 * Presenter that holds a WalletListener view and a ProfileRepository and declares no members of
 * its own.
 */
package app.presenter

import app.contract.UserPresenterContract
import app.request.ProfileRepository
import app.rewards.RewardsBase
import app.view.WalletListener

class UserPresenter2(
    val view: WalletListener,
    val userRepository: ProfileRepository
) : RewardsBase(), UserPresenterContract {

}
