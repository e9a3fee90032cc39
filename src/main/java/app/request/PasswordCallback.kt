/*
 * Routes a Retrofit response to the view. Success needs status 201 and a body, and passes the
 * whole BaseResponse to onSuccess. A 401 triggers onUnauthorized. Other outcomes report the
 * server's ErrorResponse message or a fixed text, and a Throwable reaching onError is replaced by
 * the fixed text.
 */
package app.request

import app.callback.ResponseCallback
import app.presenter.PhoneChangeCallback
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.Response

class PasswordCallback(view: PhoneChangeCallback) : SingleObserver<Any> {

    private val view: ResponseCallback = view

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(t: Any) {
        val response = t as Response<BaseResponse?>
        val code = response.code()
        val body = response.body()

        if (body != null && code == 201) {
            view.onSuccess(body)

        } else {
            if (code == 401) {
                view.onUnauthorized()

            } else {
                val errorBody = response.errorBody()
                val errorMsg = if (errorBody != null) {
                    val type = ProfileErrorToken().type
                    val errorResponse =
                        try { com.google.gson.Gson().fromJson<ErrorResponse>(errorBody.string(), type) } catch (e: Exception) { null }
                    errorResponse?.message ?: "Request failed, Please try again."
                } else {
                    "Request failed, Please try again."
                }
                view.onError(errorMsg)

            }
        }
    }

    override fun onError(e: Throwable) {
        view.onError("Request failed, Please try again")
    }

}
