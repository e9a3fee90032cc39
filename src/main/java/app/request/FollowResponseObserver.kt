/*
 * Maps the response of the gift card follow request to ResponseCallback. HTTP 201 with a non-null
 * BaseResponse body succeeds, and 401 goes to onComplete. Anything else fails with the server's
 * error message when one can be parsed. GiftCardFollower delivers results to it on the main
 * thread. It ignores its Disposable, so it cannot cancel the request.
 */
package app.request

import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import retrofit2.Response
import io.reactivex.rxjava3.core.SingleObserver
import callback.ResponseCallback
import disposables.Disposable

class FollowResponseObserver(val callback: ResponseCallback) : SingleObserver<Response<*>> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onSuccess(t: Response<*>) {
        val code = t.code()
        val result = t.body() as BaseResponse?
        if (result != null && code == 201) {
            callback.onSuccess(result)
        }else if(code == 401){
            callback.onComplete()
        }
        else {
            // The generic text stays if the error body is absent, cannot be read or parsed, parses
            // to null, or has a null message.
            var errorMessage = "Request failed, Please try again"
            t.errorBody()?.let {
                try {
                    val type = FollowErrorResponseType()
                    // Both string() and fromJson run inside the try, so their exceptions are
                    // swallowed by the empty catch.
                    val response: ErrorResponse? = Gson().fromJson(it.string(), type.type)
                    response?.run {
                        errorMessage = this.message?:"Request failed, Please try again"
                    }
                } catch (e: Exception) {
                }
            }
            callback.onFailure(errorMessage)
        }
    }

    override fun onError(e: Throwable) {
        callback.onFailure("Request failed, Please try again")
    }
}
