/*
 * Handles the referral data response for a ReferralCallback. Unlike the 201 observers, it expects
 * status 200, decrypts the body into ReferData and passes that object to onSuccess. A 401 calls
 * onUnauthorized instead. Every other path computes one message string and ends in a single
 * onError call.
 */
package app.request

import app.callback.ResponseCallback
import app.presenter.ReferralCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.refer.ReferData
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.Response

class ReferDataResponseObserver(
    callback: ReferralCallback
) : SingleObserver<Response<BaseResponse>> {

    /**
     * FinishCallback's sibling here: ReferralCallback must extend ResponseCallback for this
     * assignment to compile.
     */
    private val callback: ResponseCallback = callback

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(t: Response<BaseResponse>) {
        val resCode = t.code()
        val responseBody = t.body() as BaseResponse?
        val message: String = if (responseBody != null && resCode == 200) {
            val typeToken1 = object : TypeToken<ReferData>() {}
            val responseData =
                responseBody.getDecryptData(typeToken1.type)
            // The decrypted value is checked by type, so null or a value of any other type becomes
            // the default error text.
            if (responseData is ReferData) {
                callback.onSuccess(responseData)
                // return leaves onSuccess, so the onError call at the end is skipped.
                return
            } else {
                "Request failed, Please try again"
            }
        } else if (resCode == 401) {
            callback.onUnauthorized()
            // Same early exit for a 401: no error message is produced.
            return
        } else {
            val errorBody = t.errorBody()
            if (errorBody != null) {
                val parser = Gson()
                val typeToken = ReferErrorType()
                val errResp: ErrorResponse? = try { parser.fromJson(
                    errorBody.string(), typeToken.type
                ) } catch (e: Exception) { null }
                if (errResp != null) {
                    // This branch's value becomes message; a parsed error with a null message
                    // falls back to the default text.
                    errResp.message ?: "Request failed, Please try again"
                } else {
                    "Request failed, Please try again"
                }
            } else {
                "Request failed, Please try again"
            }
        }
        // Reached only by failure paths, each of which has set message.
        callback.onError(message)
    }

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }

}
