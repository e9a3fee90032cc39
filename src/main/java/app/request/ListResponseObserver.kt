/*
 * Reports a Retrofit response to CampaignListCallback. It succeeds only on HTTP 200 with a
 * non-null body cast to List.
 */
package app.request

import app.presenter.CampaignListCallback
import retrofit2.Response
import io.reactivex.rxjava3.core.SingleObserver
import disposables.Disposable

class ListResponseObserver(private val callback: CampaignListCallback) : SingleObserver<Response<*>> {
    override fun onSuccess(t: Response<*>) {
        val code = t.code()
        val result = t.body() as List<*>?
        if (result != null && code == 200) {
            callback.onSuccess(result)
        }else {
            // There is no onComplete path here. A 401 gets the same generic failure as every other
            // non-200 code.
            callback.onFailure("Request failed, Please try again")
        }
    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onError(e: Throwable) {
        callback.onFailure("Request failed, Please try again")
    }
}
