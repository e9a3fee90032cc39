/*
 * Module-internal handler that gives RecordListCallback one fixed failure message for any
 * Throwable it receives.
 */
package app.request

import app.presenter.RecordListCallback

internal class ToastOnRecordListFailure(
    private val callback: RecordListCallback
): Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {
        callback.onFailure("Request failed, Please try again")
    }
}
