/*
 * Declares a presenter that binds a HomeView and an ApiClientHolder, adding no members of its own.
 */
package app.presenter

import app.request.ApiClientHolder
import app.presenter.contract.RepositoryContract
import app.rewards.RewardsBase
import app.view.HomeView

class RepositoryPresenter4(val view: HomeView, val repository: ApiClientHolder): RewardsBase() ,
    RepositoryContract {
}
