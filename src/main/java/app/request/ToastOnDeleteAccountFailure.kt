/*
 * Reports every Throwable to DeleteAccountCallback as the same fixed failure message, ignoring its
 * details.
 */
package app.request

import app.presenter.DeleteAccountCallback

class ToastOnDeleteAccountFailure(
    private val callback: DeleteAccountCallback
) : Function1<Throwable, Unit>
{
    override fun invoke(p1: Throwable) {
        callback.onFailure("Request failed, Please try again")
    }

}
