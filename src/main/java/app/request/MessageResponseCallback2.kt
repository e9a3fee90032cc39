/*
 * Handles a coupon-claim response for a CouponClaimCallback. A BaseResponse body with status 201
 * passes the body's message to onSuccess, or an empty string when that message is null. Every
 * other status, including 401, goes to onError. The message comes from the ErrorResponse parsed
 * with CouponClaimErrorType, or from a fixed fallback. Stream errors become the same fallback.
 */
package app.request

import app.presenter.CouponClaimCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import io.reactivex.rxjava3.core.SingleObserver
import retrofit2.Response
import ih.Disposable

class MessageResponseCallback2(private val callback: CouponClaimCallback):
    SingleObserver<Any> {
    override fun onSuccess(data: Any) {
      val retData = data as Response<*>
        val retCode = retData.code()
        val signUpData = retData.body() as? BaseResponse
        if(signUpData != null && retCode == 201){
            callback.onSuccess(signUpData.message ?: "")
        }else{
            // A missing error body, a parse exception or a null message all give the fallback
            // text.
            val message = retData.errorBody()?.let { errorBody ->
                val errorData = try { Gson().fromJson<ErrorResponse>(errorBody.string(), CouponClaimErrorType().type) } catch (e: Exception) { null }
                errorData?.message?:"Request failed, Please try again"
            } ?: "Request failed, Please try again"
            callback.onError(message)
        }
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }


}
