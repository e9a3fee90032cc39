/*
 * Receives the combined MapZipResponse and hands it to the view unchanged. No status code is
 * checked here, and any upstream error becomes a fixed message.
 */
package app.request

import app.callback.ResponseCallback
import com.obroren.daali.jsonPojo.zip.MapZipResponse
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

internal class MapZipCallback(view: app.presenter.MapZipCallback) : SingleObserver<Any> {
    private val view: ResponseCallback = view

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(t: Any) {
        val response = t as MapZipResponse
        view.onSuccess(response)
    }

    override fun onError(e: Throwable) {
        view.onError("Request failed, Please try again")
    }
}
