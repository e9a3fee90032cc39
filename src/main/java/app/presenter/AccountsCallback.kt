/*
 * Unpacks a combined account-and-transaction result for AccountsPresenter's view. onSuccess
 * decrypts each half of the AccountTransactionZip separately, so either list can be shown while
 * the other is missing. Errors become a toast, and completion is reported to the view as an
 * expired session.
 */
package app.presenter

import com.google.gson.reflect.TypeToken
import app.callback.ResponseCallback
import app.util.AppUtils
import com.obroren.daali.jsonPojo.account.AccountListData
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.transaction.TransactionData
import com.obroren.daali.jsonPojo.zip.AccountTransactionZip

class AccountsCallback(private val presenter: AccountsPresenter) : ResponseCallback {

    /**
     * An instance's type value is passed to getDecryptData in onSuccess to name the class that the
     * data is decrypted into.
     */
    private class AccountListType : te.a_2<AccountListData>()
    private class TransactionListType : te.a_2<TransactionData>()

    override fun onSuccess(data: Any) {
        presenter.view.showLoading(false)
        val zip = data as AccountTransactionZip
        val accountType = AccountListType()
        /**
         * A null response or body leaves accountData null, so the account block below is skipped.
         */
        val accountData: Any? = (zip.accountResponse?.body() as BaseResponse?)?.getDecryptData(accountType.type)
        val transactionType = TransactionListType()
        val transactionData: Any? = (zip.transactionData?.body() as BaseResponse?)?.getDecryptData(transactionType.type)
        if (accountData is AccountListData) {
            val records = accountData.records
            // The first account starts selected. An empty list is still passed to the view, with
            // nothing selected.
            if (records.isNotEmpty()) {
                records[0].isSelected = true
            }
            presenter.view.showAccounts(records)
        }
        if (transactionData is TransactionData) {
            presenter.view.replaceTransactions(transactionData.records)
        }

    }

    override fun onError(str: String?) {
        presenter.view.showLoading(false)
        if (presenter.view.isActive()) {
            AppUtils.showToast(presenter.view.getViewContext(), str ?: "")
        }
    }

    override fun onComplete() {
        presenter.view.showLoading(false)
        presenter.view.onSessionExpired()
    }
}
