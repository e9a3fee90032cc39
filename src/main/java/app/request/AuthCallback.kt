/*
 * Turns a Retrofit response for a login-style call into exactly one call on the view. A non-null
 * body with status 200 goes to onSuccess. Any other outcome becomes an error message, taken from
 * the error body's JSON when it parses, or a fixed fallback otherwise. Failures that arrive
 * through onError get a credential-check message instead.
 */
package app.request

import app.callback.AuthView
import app.presenter.LoginCallback
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.Response

class AuthCallback(view: LoginCallback) : SingleObserver<Any> {

    /**
     * The LoginCallback is stored as an AuthView, so it must also be an AuthView.
     */
    private val authView: AuthView = view

    override fun onSubscribe(d: Disposable) {

    }

    override fun onSuccess(t: Any) {
        // This is an unchecked cast, so t must be a Retrofit Response. A 201 with a body falls to
        // the else branch, and because Retrofit gives no errorBody for 2xx replies, it ends with
        // the fallback text.
        val response = t as Response<BaseResponse?>
        val code = response.code()
        val body = response.body()
        if (body != null && code == 200) {
            authView.onSuccess(body)

        } else {
            val errorBody = response.errorBody()
            val errorMsg = if (errorBody != null) {
                val type = AuthErrorToken().type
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
            authView.onError(errorMsg)
        }
    }

    override fun onError(e: Throwable) {
        authView.onError("Authentication failed, Please check your credential and try again")
    }

}
