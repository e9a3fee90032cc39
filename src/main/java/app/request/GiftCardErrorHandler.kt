/*
 * Reports any Throwable to the CouponClaimCallback as one fixed failure message, ignoring its
 * details.
 */
package app.request

import app.presenter.CouponClaimCallback

class GiftCardErrorHandler(
    private val callback: CouponClaimCallback
) : Function1<Throwable, Unit>
{

    override fun invoke(p1: Throwable) {
        callback.onFailure("Request failed, Please try again")
    }

}
