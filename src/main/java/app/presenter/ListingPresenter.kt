package app.presenter

import app.contract.ListingContract
import app.request.HomeDataLoader
import app.repository.ListingRepository
import app.rewards.RewardsBase
import app.view.ListingView

class ListingPresenter(
    private val repository: ListingRepository,
    private val session: HomeDataLoader,
) : RewardsBase(), ListingContract {

    /**
     * Must be assigned before use; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var view: ListingView
}
