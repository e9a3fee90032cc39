/*
 * data arrives as Any, so the receiver casts it to what its request decodes. onFailure and
 * onUnauthorized only forward, so implementers override onError and onComplete.
 */
package app.callback

/**
 * What a request hands its result to: the decoded data, an error message for the user, or
 * onComplete() when the server answers 401 (the session has expired).
 */
interface ResponseCallback {
    fun onSuccess(data: Any)

    fun onError(message: String?)

    fun onComplete()

    /** onError, as some first-commit callers name it. */
    fun onFailure(message: String?) = onError(message)

    /** onComplete, as some first-commit callers name it. */
    fun onUnauthorized() = onComplete()
}
