package presenter

import app.callback.ResponseCallback
import app.request.AccountPresenter
import app.request.ProfileErrorToken
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponse
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.Response

/**
 * Voucher client secret answer: a 201 whose body decrypts to RecordResponse<ClientSecretModel>
 * goes to onSuccess, a 401 to onComplete, anything else to onError.
 */
class VoucherSecretObserver(private val callback: ResponseCallback) : SingleObserver<Response<BaseResponse>> {

    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(response: Response<BaseResponse>) {
        val body = response.body()
        val message: String? = when {
            body != null && response.code() == 201 -> {
                val data = body.getDecryptData(AccountPresenter().type)
                if (data is RecordResponse<*>) {
                    callback.onSuccess(data)
                    return
                }
                null
            }
            response.code() == 401 -> {
                callback.onComplete()
                return
            }
            else -> response.errorBody()?.let {
                Gson().fromJson<ErrorResponse?>(it.string(), ProfileErrorToken().type)?.message
            }
        }
        callback.onError(message ?: "Request failed, Please try again")
    }

    override fun onError(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }
}
