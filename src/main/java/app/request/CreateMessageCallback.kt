/*
 * Handles a Retrofit response where status 201 with a body counts as success. Only the body's
 * message is passed on, or an empty string when that message is null. A 401 goes to
 * onUnauthorized. Other statuses report the error body's parsed message or a fixed text.
 */
package app.request

import app.callback.ResponseCallback
import app.presenter.PermissionCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.Response

class CreateMessageCallback(view: PermissionCallback) : SingleObserver<Any> {
    private val view: ResponseCallback = view

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(t: Any) {
        // This is an unchecked cast. A 200 reply with a body is not success here, and because
        // Retrofit gives no errorBody for 2xx replies, it ends with the fixed text.
        val response = t as Response<BaseResponse?>
        val code = response.code()
        val body = response.body() as BaseResponse?

        if (body != null && code == 201) {
            view.onSuccess(body.message ?: "")

        } else {
            if (code == 401) {
                view.onUnauthorized()

            } else {
                val errorBody = response.errorBody()
                val errorMsg = if (errorBody != null) {
                    val type = PasswordErrorToken().type
                    val errorResponse =
                        try { Gson().fromJson<ErrorResponse>(errorBody.string(), type) } catch (e: Exception) { null }
                    errorResponse?.message ?: "Request failed, Please try again"
                } else {
                    "Request failed, Please try again"
                }
                view.onError(errorMsg)

            }
        }
    }

    override fun onError(e: Throwable) {
        view.onError("Request failed, Please try again")
    }

}
