/*
 * Maps every request failure to one fixed error text on the callback. The throwable is not
 * inspected, so network and parsing failures look the same to the user, and as a (Throwable) ->
 * Unit it fits wherever an error lambda is expected.
 */
package data

import app.callback.ResponseCallback

/**
 * The error step of its request: any throwable reaches the callback as the generic text.
 */
class ClientSecretResponseHandler(private val callback: ResponseCallback) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
