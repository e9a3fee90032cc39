package app.request

import app.presenter.CampaignListCallback
import disposables.Disposable
import network.ApiResponse
import observer.ResponseObserver

class ListResponseObserver(private val callback: CampaignListCallback) : ResponseObserver<ApiResponse<Any>> {
    /**
     * The cast throws ClassCastException if the body is not a List. Elements are not checked, and
     * 401 gets no special path.
     */
    override fun onNext(t: ApiResponse<Any>) {
        val code = t.raw.code
        val result = t.body as List<*>?
        if (result != null && code == 200) {
            callback.onSuccess(result)
        }else {
            callback.onFailure("Request failed, Please try again")
        }
    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onError(e: Throwable) {
        callback.onFailure("Request failed, Please try again")
    }
}
