/*
 * Handles the create request's response for a DeleteAccountCallback. A BaseResponse body with
 * status 201 is passed to onSuccess. A 401 calls onComplete. Any other status is turned into an
 * error message. That message comes from the error body's ErrorResponse when it parses, and
 * otherwise is a fixed fallback.
 */
package app.request

import app.presenter.DeleteAccountCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import io.reactivex.rxjava3.core.SingleObserver
import retrofit2.Response
import ih.Disposable

class CreateResponseCallback(private val callback: DeleteAccountCallback):
    SingleObserver<Any> {
    override fun onSuccess(data: Any) {
        val retData = data as Response<*>
        val errorMsg: String
        val retCode = retData.code()
        val simpleData = retData.body() as? BaseResponse
        // Only 201 counts as success. A 200 with a body falls through to the error branch.
        if(simpleData != null && retCode == 201){
          callback.onSuccess(simpleData)
            return
        }else{
            if(retCode == 401) {
                callback.onComplete()
                return
            } else {
                // A missing error body, malformed JSON or a null message each give the fallback
                // text. Parse exceptions are swallowed.
                errorMsg = retData.errorBody()?.let { errorBody ->
                    val errorData = try { Gson().fromJson<ErrorResponse>(errorBody.string(), DeleteAccountErrorType().type) } catch (e: Exception) { null }
                    errorData?.message ?: "Request failed, Please try again."
                } ?: "Request failed, Please try again."
            }
        }
        callback.onError(errorMsg)
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }

}
