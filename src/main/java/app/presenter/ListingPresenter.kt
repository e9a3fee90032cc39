/*
 * Presenter for ListingView that keeps a ListingRepository and session host; its lateinit view
 * must be assigned before it is read.
 */
package app.presenter

import app.contract.ListingContract
import app.repository.ListingRepository
import app.rewards.RewardsBase
import app.view.ListingView
import app.repository.BusinessPresenterHost

class ListingPresenter(
    private val repository: ListingRepository,
    private val session: BusinessPresenterHost,
) : RewardsBase(), ListingContract {

    lateinit var view: ListingView
}
