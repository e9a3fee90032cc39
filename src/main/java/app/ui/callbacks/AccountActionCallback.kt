/*
 * Callback contract for a linked-accounts screen: the account list, replaced or appended
 * transaction pages, pagination, partner names, and per-row actions addressed by list position.
 * Loading and session expiry have empty defaults, so an implementer may ignore them, and
 * showLoading forwards to setLoading.
 */
package app.ui.callbacks

import app.callbacks.BaseView2
import com.obroren.daali.jsonPojo.business.BusinessCampaignItem
import com.obroren.daali.model.AccountModel
import com.obroren.daali.model.Pagination
import com.obroren.daali.model.TransactionModel

/**
 * The linked accounts and their transactions (CardTransactionsFragment): what AccountsPresenter
 * shows and what the account and transaction rows report.
 */
interface AccountActionCallback : BaseView2 {
    fun reloadAccounts()

    fun openTransactionReview(position: Int)

    fun reconnectAccount(position: Int)

    fun appendTransactions(transactionList: List<TransactionModel>)

    fun replaceTransactions(transactionList: List<TransactionModel>)

    fun showAccounts(cardList: List<AccountModel>)

    fun onTransactionDeleted(position: Int)

    fun refreshTransactions()

    fun openRedirectUrl(redirectUrl: String)

    fun confirmToggleHide(position: Int, isHidden: Boolean)

    fun setPagination(pagination: Pagination)

    fun updatePartnerNames(data: List<BusinessCampaignItem>)

    fun deleteTransaction(position: Int)

    /**
     * Empty by default, so unless it is overridden, both setLoading and showLoading leave the
     * screen unchanged.
     */
    fun setLoading(loading: Boolean) {}

    /** setLoading, as callers name it. */
    fun showLoading(loading: Boolean) = setLoading(loading)

    /** The server answered 401. */
    fun onSessionExpired() {}
}
