package app.presenter

import app.contract.UserSettingPresenter
import app.request.AuthService
import app.request.ProfileRepository
import app.rewards.RewardsBase
import app.view.ChangePasswordView

/**
 * Wires the change-phone / change-password view to its repositories.
 */
class UserRepositoryPresenter(
    val view: ChangePasswordView,
    val repository: AuthService,
    val userRepository: ProfileRepository
) : RewardsBase(), UserSettingPresenter
