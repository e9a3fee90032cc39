/*
 * Reports any Throwable to AccountListCallback as one fixed failure message, discarding the
 * error's details.
 */
package app.request

import app.presenter.AccountListCallback

class ToastOnAccountListFailure(
    private val callback: AccountListCallback
) : Function1<Throwable, Unit>
{

    override fun invoke(p1: Throwable) {
        callback.onFailure("Request failed, Please try again")
    }

}
