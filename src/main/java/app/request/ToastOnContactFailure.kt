/*
 * Sends ContactCallback one fixed failure message for any Throwable, whatever its cause.
 */
package app.request

import app.presenter.ContactCallback

class ToastOnContactFailure(
    private val callback: ContactCallback
) : Function1<Throwable, Unit>
{
    override fun invoke(p1: Throwable) {
        callback.onFailure("Request failed, Please try again")
    }

}
