/*
 * Turns a Retrofit response into one call of TransactionResultHandler with data, a message and a
 * result code. HTTP 200 with a BaseResponse body is decrypted into TransactionData and passed with
 * an empty message and 200. Every other outcome passes null data, a message and either 400 or 401.
 * Stream errors count as 400 with the generic message.
 */
package app.request

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.transaction.TransactionData
import app.presenter.TransactionResultHandler
import retrofit2.Response
import io.reactivex.rxjava3.core.SingleObserver
import disposables.Disposable

internal class TransactionResponseObserver(private val callback: TransactionResultHandler) : SingleObserver<Response<*>> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onSuccess(t: Response<*>) {
        var errorMessage = "Request failed, Please try again"
        val response = t.body() as BaseResponse?
        val code = t.code()
        if (response!= null && code == 200) {
            // The anonymous subclass keeps the generic argument at run time for getDecryptData.
            val type = object : TypeToken<TransactionData?>() {}
            val transactionData = response.getDecryptData(type.type)
            // A null or differently typed decryption result is reported as 400 with the generic
            // text, even though HTTP returned 200.
            if(transactionData is TransactionData){
                callback.invoke(transactionData, "", 200)
            }else{
                callback.invoke(null, errorMessage, 400)
            }
        } else {
            var resultCode = 400
            // A 401 skips error-body parsing and keeps the generic text. For example, a 500 whose
            // body parses with message "Limit reached" gives invoke(null, "Limit reached", 400).
            if(code == 401){
                resultCode = 401
            }else {
                t.errorBody()?.let {
                    val type = object : TypeToken<ErrorResponse>() {}
                    val response: ErrorResponse? = try { Gson().fromJson(it.string(), type.type) } catch (e: Exception) { null }
                    response?.run {
                        errorMessage = this.message?:"Request failed, Please try again"
                    }
                }
            }
            callback.invoke(null, errorMessage, resultCode)
        }
    }

    override fun onError(e: Throwable) {
        callback.invoke(null, "Request failed, Please try again", 400)
    }
}
