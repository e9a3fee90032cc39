/*
 * Maps any Throwable to a fixed failure message on RecordListCallback4.
 */
package app.request

import app.presenter.RecordListCallback4

class RecordListFailureHandler(val callback: RecordListCallback4) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        callback.onFailure("Request failed, Please try again")
    }
}
