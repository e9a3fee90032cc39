package app.request

import app.api.GiftVoucherApi
import app.callback.ResponseCallback
import app.crypto.signing.RequestSigner
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponseList

class GiftVoucherRepository(
    private val cryptoLibrary: RequestSigner,
    private val networkProvider: rp.c0_2,
    private val networkCacheProvider: rp.c0_2
) {
    var disposables: nh.a_2? = null
    var callback: ResponseCallback? = null

    fun loadRecordInfo(
        recordType: String,
        searchText: String,
        currentRow: Int,
        token: String,
        authTimestamp: String,
        listener: ResponseCallback
    ) {
        val service = networkCacheProvider.b(GiftVoucherApi::class.java)

        // The signed URL is plain concatenation with searchText appended as given; recordType
        // "sent", search "abc", row 20 give BASE_URL + "sent?search=abc&current_row=20". It must
        // match what loadInfo sends.
        val url = BASE_URL + recordType + "?search=" + searchText + "&current_row=" + currentRow

        // Read once so the signed expiry and the string sent with the request agree.
        val expiry = cryptoLibrary.expiryMillis()
        val signData = cryptoLibrary.signRequest(
            token, authTimestamp, expiry,
            "GET", url, ""
        )

        val request = service.loadInfo(
            recordType,
            expiry.toString(),
            signData,
            cryptoLibrary.encryptAes(token),
            cryptoLibrary.encryptAes(authTimestamp),
            searchText,
            currentRow
        )
            .c(uh.a_2.a)

        // deliver on the main scheduler and report failures to the listener
        val observed = qh.e_2(request, hh.a_2.a())
        // Stream failures and the observer's own onError both produce this same generic text.
        val onFailure: (Throwable) -> Unit = {
            listener.onError("Request failed, Please try again")
        }
        // Id 1 only tags the wrapper; onFailure runs on every failure regardless.
        qh.b_2(observed, FunctionConsumerWrapper(onFailure, 1))
            .a(object : gh.j_2<Any> {

                override fun c(d: ih.b_2) {}

                override fun a(value: Any) {
                    val result = value as rp.b0_2<BaseResponse>
                    val code = result.a.d
                    val baseResponse = result.b
                    // Status 200 with a body is success; decrypted data of another type is
                    // reported as an error.
                    if (baseResponse != null && code == 200) {
                        val type = object : te.a_2<RecordResponseList>() {}.b
                        val infoResponse = baseResponse.getDecryptData<RecordResponseList>(type)
                        if (infoResponse is RecordResponseList) {
                            listener.onSuccess(infoResponse)
                        } else {
                            listener.onError("Request failed, Please try again")
                        }
                    } else if (code == 401) {
                        // 401 calls onComplete instead of onError.
                        listener.onComplete()
                    } else {
                        var message = "Request failed, Please try again"
                        // The error body replaces the fallback only if it parses with a non-null
                        // message.
                        result.c?.let { responseBody ->
                            val type = object : te.a_2<ErrorResponse>() {}.b
                            message = Gson().fromJson<ErrorResponse>(responseBody.a(), type)
                                ?.message ?: message
                        }
                        listener.onError(message)
                    }
                }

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
