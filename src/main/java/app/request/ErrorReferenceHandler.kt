/*
 * Sends the fixed failure message to the receiver's callback and does nothing while that callback
 * is null.
 */
package app.request

class ErrorReferenceHandler(private val receiver: GiftCardFollower) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        receiver.callback?.onError("Request failed, Please try again")
    }
}
