package app.presenter

import app.contract.SearchPresenter
import app.request.HomeDataLoader
import app.rewards.RewardsBase
import app.request.PartnerApi
import app.view.HomeDataView

class BusinessPresenter(
    var view: HomeDataView,
    val repositoryBusiness: PartnerApi
) : RewardsBase(),
    SearchPresenter {

    /**
     * Must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view2: HomeDataView

    /** The search requests (HomeDataLoader from the DI's createCoreRepository); a new search drops the one in flight. */
    lateinit var requests: HomeDataLoader


}
