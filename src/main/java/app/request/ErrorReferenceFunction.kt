/*
 * Reports any Throwable to the repository's callback as a fixed message. It does nothing when that
 * callback is null.
 */
package app.request

class ErrorReferenceFunction(private val receiver: GiftVoucherRepository):
    (Throwable) -> Unit {
    /**
     * The "?: Unit" keeps the return type Unit when the callback is null.
     */
    override fun invoke(p0: Throwable) = receiver.callback?.onError("Request failed, Please try again") ?: Unit

}
