/*
 * Maps any Throwable to a fixed failure message on BusinessAccountsCallback, ignoring the
 * throwable itself.
 */
package app.request

import app.presenter.BusinessAccountsCallback

class BusinessAccountsFailureHandler(val callback: BusinessAccountsCallback) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        callback.onFailure("Request failed, Please try again")
    }
}
