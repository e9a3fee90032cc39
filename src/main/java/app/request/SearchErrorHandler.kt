/*
 * With a null receiver the failure is dropped silently; otherwise onError gets the fixed text.
 */
package app.request

import app.callback.ResponseCallback

/**
 * The error step of the home search zip: any failure reaches the search view as the generic text.
 */
class SearchErrorHandler(private val view: ResponseCallback?) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        view?.onError("Request failed, Please try again")
    }
}
