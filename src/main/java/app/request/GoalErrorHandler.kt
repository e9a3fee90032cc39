/*
 * Subscribes only to run the request: the Disposable is not kept, and both the result and any
 * error are discarded here.
 */
package app.request

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.Response

/**
 * Ends the reminder request: nothing reads its result, and its failure has already gone to the
 * error consumer.
 */
class GoalErrorHandler : SingleObserver<Response<*>> {
    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(t: Response<*>) {}

    override fun onError(e: Throwable) {}
}
