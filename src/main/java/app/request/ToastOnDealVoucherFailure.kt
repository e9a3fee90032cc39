/*
 * Module-internal handler that reports any Throwable to DealVoucherCallback2 as one fixed failure
 * message.
 */
package app.request

import app.presenter.DealVoucherCallback2

internal class ToastOnDealVoucherFailure(
    private val callback: DealVoucherCallback2
) : Function1<Throwable, Unit>
{
    override fun invoke(p1: Throwable) {
        callback.onFailure("Request failed, Please try again")
    }

}
