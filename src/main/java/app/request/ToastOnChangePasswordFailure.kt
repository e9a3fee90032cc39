/*
 * Passes one fixed failure message to ChangePasswordCallback for any Throwable, ignoring its type.
 */
package app.request

import app.presenter.ChangePasswordCallback

class ToastOnChangePasswordFailure(
    private val callback: ChangePasswordCallback
) : Function1<Throwable, Unit>
{

    override fun invoke(p1: Throwable) {
        callback.onFailure("Request failed, Please try again")
    }

}
