/*
 * Turns the reply to an account-list request into one call on a ResponseCallback. Status 200 with
 * a body is decoded into AccountListData and passed to onSuccess. Status 401 ends in onComplete.
 * Any other outcome becomes onError, using the message from the parsed error body or a fixed text.
 * Transport failures reach onError and get the fixed text.
 */
package app.request

import retrofit2.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import com.google.gson.reflect.TypeToken
import app.callback.ResponseCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.account.AccountListData
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse

class AccountListCallback(callback: app.presenter.AccountListCallback) : SingleObserver<Any> {

    /**
     * The presenter callback is stored as its ResponseCallback supertype, so only ResponseCallback
     * methods are called on it.
     */
    private val callback: ResponseCallback = callback
    /**
     * The Disposable is not kept, so nothing here can cancel the request.
     */
    override fun onSubscribe(d: Disposable) {}
    override fun onSuccess(t: Any) {
        val response = t as rp.b0_2<*>
        val code = response.code()
        val result = response.body() as BaseResponse?
        if (result != null && code == 200) {
            val type = object : TypeToken<AccountListData?>() {}.type
            val data = result.getDecryptData(type)
            // The decoded value is accepted only if it is an AccountListData; a null or any other
            // type gives the fixed error text.
            if (data is AccountListData) {
                callback.onSuccess(data)
            } else {
                callback.onError("Request failed, Please try again")
            }
        } else {
            if (code == 401) {
                callback.onComplete()
            } else {
                val jobj = response.errorBody()?.string() ?: ""
                val errorResponse = try {
                    Gson().fromJson<ErrorResponse>(
                        jobj,
                        object : TypeToken<ErrorResponse?>() {}.type
                    )
                } catch (e: Exception) {
                    null
                }
                val errorMsg: String = if (errorResponse != null) {
                    errorResponse.message ?: "Request failed, Please try again"
                } else {
                    "Request failed, Please try again"
                }

                callback.onError(errorMsg)
            }
        }
    }

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
