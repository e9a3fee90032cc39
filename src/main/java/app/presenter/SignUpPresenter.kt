/*
 * Holds the auth service and a sign-up view, which must be assigned before use.
 */
package app.presenter

import app.contract.AuthPresenterContract
import app.request.AuthService
import app.rewards.RewardsBase
import app.view.SignUpView

class SignUpPresenter(val repository: AuthService) : RewardsBase(),
    AuthPresenterContract {

    lateinit var view: SignUpView
}
