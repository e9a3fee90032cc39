package app.presenter

import app.contract.PinCodePresenter
import app.request.AuthService
import app.rewards.RewardsBase
import app.ui.PinCodeView

/**
 * Adds no members of its own; behaviour comes from RewardsBase and PinCodePresenter.
 */
class ProfileRepositoryHolder(val presenter: PinCodeView?, val repository: AuthService) :
    RewardsBase(), PinCodePresenter
