/*
 * Reports any Throwable to CreateActionHandler.onError as one fixed message, dropping the
 * exception's details.
 */
package app.request

import app.presenter.CreateActionHandler

class ErrorDisplayHandler(private val callback: CreateActionHandler):
    (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            callback.onError("Request failed, Please try again")
        }

}
