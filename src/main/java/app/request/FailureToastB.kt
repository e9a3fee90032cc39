/*
 * Error handler that drops the Throwable and sends RecordListCallback3 a fixed retry message
 * instead.
 */
package app.request

import app.presenter.RecordListCallback3

internal class FailureToastB(private val callback: RecordListCallback3)
    : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
