/*
 * Holds the missing-transaction screen's two data sources and its view, and turns an expired
 * session into the view's onSessionExpired call.
 */
package app.presenter

import app.request.HomeDataLoader
import app.request.InquiryRepository
import app.rewards.RewardsBase
import callback.AccountActionListener
import contract.MissingTransactionPresenterBase

/**
 * Presenter of the missing-transaction screen: loads the businesses and accounts to choose from
 * (cardRepository) and sends the missing-transaction inquiry (repository).
 */
class TransactionPresenter(
    val repository: InquiryRepository,
    val cardRepository: HomeDataLoader
) : RewardsBase(), MissingTransactionPresenterBase {
    /**
     * Must be assigned before handleSessionExpired runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: AccountActionListener

    /** The server answered 401. */
    fun handleSessionExpired() {
        view.onSessionExpired()
    }
}
