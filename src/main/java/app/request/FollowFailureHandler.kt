/*
 * Maps any Throwable to a fixed failure message on ResponseCallback.
 */
package app.request

import callback.ResponseCallback

class FollowFailureHandler(val callback: ResponseCallback) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        callback.onFailure("Request failed, Please try again")
    }
}
