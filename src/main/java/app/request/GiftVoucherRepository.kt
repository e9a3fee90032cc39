/*
 * Fetches one page of gift voucher records and reports the outcome through a ResponseCallback.
 * loadRecordInfo signs a GET URL and calls GiftVoucherApi.listVouchers with the signature, the
 * expiry, and the token and timestamp passed through encryptAes. The call runs on the IO scheduler
 * and is delivered on the Android main thread. An inline SingleObserver sorts the reply by the
 * status from code(): 200 with a decryptable record list goes to onSuccess, 401 goes to
 * onComplete, and anything else goes to onError.
 */
package app.request

import retrofit2.Retrofit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import com.google.gson.reflect.TypeToken
import app.api.GiftVoucherApi
import app.callback.ResponseCallback
import app.crypto.signing.RequestSigner
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.GiftVoucherModel

class GiftVoucherRepository(
    val cryptoLibrary: RequestSigner,
    val networkProvider: Retrofit,
    val networkCacheProvider: Retrofit
) {
    var disposables: Disposable? = null
    var callback: ResponseCallback? = null

    /**
     * Returns before the request finishes; the outcome reaches the caller only through listener.
     */
    fun loadRecordInfo(
        recordType: String,
        searchText: String,
        currentRow: Int,
        token: String,
        authTimestamp: String,
        listener: ResponseCallback
    ) {
        // A new service is created from networkCacheProvider, not networkProvider, on every call.
        val service = networkCacheProvider.create(GiftVoucherApi::class.java)

        // The signed URL is plain concatenation with searchText appended as given; recordType
        // "sent", search "abc", row 20 give BASE_URL + "sent?search=abc&current_row=20". It must
        // match what loadInfo sends.
        val url = BASE_URL + recordType + "?search=" + searchText + "&current_row=" + currentRow

        // One expiry value is both signed and sent, as its decimal string, so the two always carry
        // the same number.
        val expiry = cryptoLibrary.expiryMillis()
        val signData = cryptoLibrary.signRequest(
            token, authTimestamp, expiry,
            "GET", url, ""
        )

        val request = service.listVouchers(
            recordType,
            expiry.toString(),
            signData,
            cryptoLibrary.encryptAes(token),
            cryptoLibrary.encryptAes(authTimestamp),
            searchText,
            currentRow
        )
            .subscribeOn(Schedulers.io())

        // deliver on the main scheduler and report failures to the listener
        val observed = request.observeOn(AndroidSchedulers.mainThread())
        observed
            .subscribe(object : SingleObserver<Any> {

                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(value: Any) {
                    val result = value as rp.b0_2<BaseResponse>
                    val code = result.code()
                    val baseResponse = result.body() as BaseResponse?
                    if (baseResponse != null && code == 200) {
                        val type = object : TypeToken<RecordResponseList<GiftVoucherModel>>() {}.type
                        val infoResponse = baseResponse.getDecryptData(type)
                        // Because of erasure, the is check sees only RecordResponseList and not
                        // its GiftVoucherModel argument; any other result, null included, reports
                        // the generic message.
                        if (infoResponse is RecordResponseList<*>) {
                            listener.onSuccess(infoResponse)
                        } else {
                            listener.onError("Request failed, Please try again")
                        }
                    } else if (code == 401) {
                        listener.onComplete()
                    } else {
                        // The default survives when there is no error body, when parsing throws,
                        // or when the parsed message is null; otherwise the server's message
                        // replaces it.
                        var message = "Request failed, Please try again"
                        result.errorBody()?.let { responseBody ->
                            val type = object : TypeToken<ErrorResponse>() {}.type
                            message = try {
                                Gson().fromJson<ErrorResponse>(responseBody.string(), type)
                                    ?.message ?: message
                            } catch (e: Exception) {
                                message
                            }
                        }
                        listener.onError(message)
                    }
                }

                // Failures signalled as a Throwable always give the generic text, and the
                // Throwable itself is not passed on.
                override fun onError(e: Throwable) {
                    listener.onError("Request failed, Please try again")
                }
            })
    }

    companion object {
        // URL
        private const val BASE_URL = "https://shop.example/admin/index.php/api/v-3/user/GiftVouchers/"
    }
}
