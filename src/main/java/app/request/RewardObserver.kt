/*
 * Reports a Retrofit response from an RxJava Single through one function taking a RewardModel, a
 * message and a status code. The code passed is not always the HTTP code. A good 201 is reported
 * as 200, and a 401 stays 401. Every other failure is reported as 400, including a bad payload,
 * another HTTP code and a stream error. Only the success path carries a model; each failure passes
 * null.
 */
package app.request

import app.presenter.RewardBalanceAction
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.RewardModel
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.Response

class RewardObserver(onResult: RewardBalanceAction) :
    SingleObserver<Response<*>> {
    /**
     * RewardBalanceAction must be a subtype of this function type for the assignment to compile.
     */
    private val onResult: (RewardModel?, String, Int) -> Unit = onResult

    override fun onSubscribe(d: Disposable) = Unit

    override fun onSuccess(response: Response<*>) {
        val responseCode = response.code()
        val baseResponse = response.body() as BaseResponse?
        when {
            baseResponse != null && responseCode == 201 -> {
                // The payload is decrypted with RewardListType's type and must be a RecordResponse
                // whose records is a RewardModel.
                val decryptData: Any? = baseResponse.getDecryptData(RewardListType().type)
                if (decryptData is RecordResponse<*>) {
                    // When records is null, this falls through to the 400 report below.
                    val records = decryptData.records
                    if (records is RewardModel) {
                        // A null server message is sent as an empty string.
                        onResult(records, baseResponse.message ?: "", 200)
                        // The return is needed; without it, the 400 report below would also run
                        // after success.
                        return
                    }
                }
                onResult(null, "Request failed, Please try again.", 400)
            }

            responseCode == 401 -> onResult(null, "Request failed, Please try again", 401)
            else -> {
                // For example, an HTTP 500 whose body parses to an ErrorResponse with message X
                // gives onResult(null, X, 400).
                val errorMessage = response.errorBody()?.let {
                    try { Gson().fromJson<ErrorResponse>(
                        it.string(), RewardErrorType().type
                    )?.message } catch (e: Exception) { null }
                } ?: "Request failed, Please try again"
                onResult(null, errorMessage, 400)
            }
        }
    }

    override fun onError(t: Throwable) = onResult(null, "Request failed, Please try again", 400)
}
