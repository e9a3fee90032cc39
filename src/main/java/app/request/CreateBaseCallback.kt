/*
 * Handles a create-style Retrofit response. Only status 201 with a body counts as success, and the
 * whole BaseResponse goes to onSuccess. A 401 calls onUnauthorized. Every other outcome passes
 * onError either the message parsed from the error body or a fixed text, and failures reaching
 * onError always get the fixed text.
 */
package app.request

import app.callback.ResponseCallback
import app.presenter.NotificationToggleCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.Response

class CreateBaseCallback(view: NotificationToggleCallback) :
    SingleObserver<Any> {

    private val callback: ResponseCallback = view

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(t: Any) {
        val response = t as Response<BaseResponse?>
        val code = response.code()
        val body = response.body()

        if (body != null && code == 201) {
            callback.onSuccess(body)

        } else {
            if (code == 401) {
                callback.onUnauthorized()

            } else {
                val errorBody = response.errorBody()
                val errorMsg = if (errorBody != null) {
                    val type = LogoutPresenter().type
                    // string() reads and closes the error body, so it can be parsed only once.
                    // Malformed JSON, or a null result from Gson, leads to the fallback text.
                    val errorResponse = try { Gson().fromJson<ErrorResponse>(errorBody.string(), type) } catch (e: Exception) { null }
                    errorResponse?.message ?: "Request failed, Please try again."
                } else {
                    "Request failed, Please try again."
                }
                callback.onError(errorMsg)
            }
        }
    }

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }

}
