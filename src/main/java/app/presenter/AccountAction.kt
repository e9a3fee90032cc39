/*
 * Binds a ProfileView and a ProfileRepository into an AccountContract presenter that also extends
 * RewardsBase.
 */
package app.presenter

import app.rewards.RewardsBase
import app.contract.AccountContract
import app.request.ProfileRepository
import app.view.ProfileView

class AccountAction(
    override val view: ProfileView,
    override val repository: ProfileRepository,
) : RewardsBase(), AccountContract
