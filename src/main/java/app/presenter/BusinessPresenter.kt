package app.presenter

import app.contract.SearchPresenter
import app.request.PartnerApi
import app.request.WalletPresenter
import app.rewards.RewardsBase
import app.view.HomeDataView

class BusinessPresenter(
    val view: WalletPresenter,
    val repositoryBusiness: PartnerApi
) : RewardsBase(),
    SearchPresenter {

    /**
     * Must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view2: HomeDataView


}
