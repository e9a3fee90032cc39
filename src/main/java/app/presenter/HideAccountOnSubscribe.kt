/*
 * Each subscribe call subscribes to the wrapped call afresh, so the request runs once per
 * subscriber rather than once per instance.
 */
package app.presenter

import app.request.IgnoreErrorLambda
import app.request.SingleResponseObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Runs the hide-account call on the io scheduler, observes it on the main thread and hands every
 * outcome to the emitter through SingleResponseObserver.
 */
class HideAccountOnSubscribe(private val call: Single<*>) : SingleOnSubscribe<Any> {
    override fun subscribe(emitter: SingleEmitter<Any>) {
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { IgnoreErrorLambda(it) }
            .subscribe(SingleResponseObserver(emitter))
    }
}
