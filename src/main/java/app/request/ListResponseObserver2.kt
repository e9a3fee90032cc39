/*
 * Passes a BaseResponseList body with code 200 to onSuccess. Any other reply sends
 * response.message() to onError, and upstream errors send a fixed text.
 */
package app.request

import com.obroren.daali.jsonPojo.base.BaseResponseList
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import ef.ResponseCallback
import rp.b0_2

class ListResponseObserver2(private val callback: ResponseCallback): SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) = Unit

    override fun onSuccess(t: Any) {
        val response = (t as b0_2<*>)
        val code = response.code()

        (response.body() as BaseResponseList<*>?).let {
            if (it != null && code == 200) {
                callback.onSuccess(it)
                return
            }
        }

        // There is no 401 branch here, so an unauthorized reply also reaches onError with its
        // message() text.
        val errorMessage = response.message() as String
        callback.onError(errorMessage)
    }

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
