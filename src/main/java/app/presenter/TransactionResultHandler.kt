/*
 * Routes a transaction-list reply by status code. 200 fills the list, 400 toasts the message while
 * the view is active, and any other code reports an expired session. Each branch hides loading
 * first.
 */
package app.presenter

import com.obroren.daali.jsonPojo.transaction.TransactionData
import app.util.AppUtils

internal class TransactionResultHandler(private val presenter: AccountsPresenter) : (TransactionData?, String, Int) -> Unit {

    override fun invoke(data: TransactionData?, msg: String, code: Int) {

        when (code) {
            200 -> {
                this.presenter.view.showLoading(false)
                val pagination = (data as TransactionData).pagination
                // currentRow 0 marks a first page and replaces the list; any other value, such as
                // 12, appends. data must be non-null here, or the cast throws.
                if (pagination.currentRow == 0) {
                    this.presenter.view.replaceTransactions(data.records)
                } else {
                    this.presenter.view.appendTransactions(data.records)
                }
                this.presenter.view.setPagination(pagination)
            }
            400 -> {
                this.presenter.view.showLoading(false)
                if (this.presenter.view.isViewActive()) {
                    AppUtils.showToast(this.presenter.view.getViewContext(), msg)
                }
            }
            else -> {
                this.presenter.view.showLoading(false)
                this.presenter.view.onSessionExpired()
            }
        }
    }
}
