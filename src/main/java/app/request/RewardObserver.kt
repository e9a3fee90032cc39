package app.request

import app.presenter.RewardBalanceAction
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.RewardModel
import gh.j_2
import ih.b_2
import rp.b0_2

class RewardObserver(onResult: RewardBalanceAction) :
    j_2<b0_2<*>> {
    /**
     * onResult gets the model, a message and a code: 200 on success, 401 when unauthorised, 400
     * otherwise.
     */
    private val onResult: (RewardModel?, String, Int) -> Unit = onResult

    override fun c(d: b_2) = Unit

    override fun a(response: b0_2<*>) {
        val responseCode = response.a.d
        val baseResponse = response.b as BaseResponse?
        when {
            baseResponse != null && responseCode == 201 -> {
                val decryptData: Any? = baseResponse.getDecryptData(RewardListType().b)
                if (decryptData is RecordResponse<*>) {
                    // When records is null, this returns without calling onResult at all.
                    val records = decryptData.records ?: return
                    if (records is RewardModel) {
                        onResult(records, baseResponse.message ?: "", 200)
                        return
                    }
                }
                // Any other payload type is reported as 400 with the generic message.
                onResult(null, "Request failed, Please try again.", 400)
            }

            // The 401 branch passes a null model, so callers must check the code.
            responseCode == 401 -> onResult(null, "Request failed, Please try again", 401)
            else -> {
                val errorMessage = response.c?.let {
                    Gson().fromJson<ErrorResponse>(
                        it.a(), RewardErrorType().b
                    )?.message
                } ?: "Request failed, Please try again"
                onResult(null, errorMessage, 400)
            }
        }
    }

    override fun onError(t: Throwable) = onResult(null, "Request failed, Please try again", 400)
}
