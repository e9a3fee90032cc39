/*
 * Uses the same status routing as the create callbacks, except that success needs status 200, and
 * the non-null body then reaches onSuccess whole. A 401 calls onUnauthorized before any error-body
 * parsing. Other statuses report the server's ErrorResponse message when it parses, and failures
 * reaching onError get the fixed text.
 */
package app.request

import app.callback.ResponseCallback
import app.presenter.ConfirmCallback
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.Response

class FetchBaseCallback(view: ConfirmCallback) : SingleObserver<Any> {

    private val view: ResponseCallback = view

    override fun onSubscribe(d: Disposable) {

    }

    override fun onSuccess(t: Any) {
        val response = t as Response<BaseResponse?>
        val code = response.code()
        val body = response.body()
        // A 200 with no body gives a null body, so it falls through to the error path. Since
        // errorBody is null for 2xx replies, that case produces the fallback text.
        if (body != null && code == 200) {
            view.onSuccess(body)

        } else {
            if (code == 401) {
                view.onUnauthorized()

            } else {
                val errorBody = response.errorBody()
                val errorMsg = if (errorBody != null) {
                    val type = ErrorResponseToken().type
                    val errorResponse = try {
                        com.google.gson.Gson()
                            .fromJson<ErrorResponse>(errorBody.string(), type)
                    } catch (e: Exception) {
                        null
                    }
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
