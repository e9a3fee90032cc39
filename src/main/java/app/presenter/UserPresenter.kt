/*
 * Presenter built on RewardsBase and UserContract, declaring no members of its own.
 */
package app.presenter

import app.contract.UserContract
import app.request.ProfileRepository
import app.rewards.RewardsBase

class UserPresenter(userRepository: ProfileRepository) : RewardsBase(),UserContract {


}
