/*
 * Maps any Throwable to a fixed failure message on AccountTransactionCallback, ignoring the
 * throwable itself.
 */
package app.request

import app.presenter.AccountTransactionCallback

class AccountTransactionFailureHandler(val callback: AccountTransactionCallback) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        callback.onFailure("Request failed, Please try again")
    }
}
