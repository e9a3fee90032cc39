/*
 * Sends inquiry submissions and FAQ searches through InquiryApi services built from Retrofit,
 * signing each request with a RequestSigner. The signer also encrypts the payload and credentials.
 * Each call subscribes on the io scheduler and delivers its result on the Android main thread to a
 * ResponseCallback. submitInquiry uses networkProvider and handles the response inline. searchFaqs
 * uses networkCacheProvider and hands the response to RecordListResponseObserver. Each call takes
 * a fresh expiry from expiryMillis, signs with it, and also sends it as a string beside the
 * signature.
 */
package app.request

import retrofit2.Retrofit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.inquiry.InquiryRequest
import app.api.InquiryApi
import app.crypto.signing.RequestSigner
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import ef.ResponseCallback

/**
 * networkProvider builds the service for submissions and networkCacheProvider the one for FAQ
 * searches. cryptoLibrary supplies encryption, expiry and signatures to both.
 */
class InquiryRepository(
    val cryptoLibrary: RequestSigner,
    val networkProvider: Retrofit,
    val networkCacheProvider: Retrofit) {

    /**
     * Posts the encrypted JSON of inquiryRequest as a text/plain body, with inquiryRequest.file as
     * an optional multipart image part. When callback is null, the outcome is dropped.
     */
    fun submitInquiry(
        inquiryRequest: InquiryRequest,
        token: String,
        accessKey: String?,
        callback: ResponseCallback?
    ) {
        val cls = networkProvider.create(InquiryApi::class.java)
        val gson = Gson()
        // The signature below is computed over this plaintext JSON, not over the encrypted body
        // that is sent.
        val input = gson.toJson(inquiryRequest)

        val encInput = cryptoLibrary.encryptAes(input)
        // toMediaType throws IllegalArgumentException for a malformed type string; the catch falls
        // back to a null media type.
        val mediaType = try {
            "text/plain".toMediaType()
        } catch (e1: IllegalArgumentException) {
            null
        }
        val body = encInput.toRequestBody(mediaType)

        // filePart is null when the request has no file, and createInquiry then receives null for
        // that part.
        val filePart = inquiryRequest.file?.let { file ->
            val mediaType1 = try {
                "image/*".toMediaType()
            } catch (e1: IllegalArgumentException) {
                null
            }
            val reqFile = file.asRequestBody(mediaType1)
            MultipartBody.Part.createFormData("image", file.name ?: "", reqFile)
        }
        // This one expiry value feeds both the signature and the expiry argument, so the two
        // always agree.
        val expiry = cryptoLibrary.expiryMillis()
        // Signs the token, accessKey, expiry, method, URL and plaintext body together.
        val sig = cryptoLibrary.signRequest(token,
            accessKey, expiry, "POST", "https://api.example/admin/index.php/api/v-3/user/Inquiry", input)

        val request = cls.createInquiry(
                filePart, body, expiry.toString(), sig, cryptoLibrary.encryptAes(token), cryptoLibrary.encryptAes(accessKey))
            .subscribeOn(Schedulers.io())

        // The Disposable is discarded, so this request cannot be cancelled from here.
        request.observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Any> {
                override fun onSubscribe(d: Disposable) = Unit

                override fun onSuccess(t: Any) {
                    val response = (t as rp.b0_2<*>)
                    val code = response.code()
                    val data = response.body() as BaseResponse?

                    if (data != null && code == 201) {
                        callback?.onSuccess(data.message ?: "")
                    } else if (code == 401) {
                        callback?.onUnauthorized()
                    } else {
                        val errorMessage = response.errorBody()?.let {
                            val type = object : TypeToken<ErrorResponse>() {}.type
                            // Reading or parsing failures become null, so the fixed text with a
                            // period is sent.
                            val errorRespone: ErrorResponse? = try { Gson().fromJson(it.string(), type) } catch (e: Exception) { null }
                            errorRespone?.message ?: "Request failed, Please try again."
                        } ?: "Request failed, Please try again."

                        callback?.onError(errorMessage)
                    }
                }

                override fun onError(e: Throwable) {
                    callback?.onError("Request failed, Please try again")
                }
            })
    }

    /**
     * Signs a GET for page 1 of FAQs matching searchString, and lets RecordListResponseObserver
     * route the result. callback must be non-null: the !! below throws NullPointerException before
     * subscribe runs.
     */
    fun searchFaqs(callback: ResponseCallback?, searchString: String, token: String, accessKey: String?) {
        val cls = networkCacheProvider.create(InquiryApi::class.java)

        val url = "https://api.example/admin/index.php/api/v-3/user/Inquiry/faqs"
        val queryString = searchString
        // A searchString of "tax" gives url + "?search=tax&current_row=1". The 1 matches the page
        // passed to getFaqs, so change both together.
        val fullUrl = url + "?search=" + queryString + "&current_row=1"
        // The GET is signed with an empty body string.
        val expirySign = cryptoLibrary.expiryMillis()
        val sign = cryptoLibrary.signRequest(token,
            accessKey, expirySign, "GET", fullUrl, "")

        // searchString and page 1 passed here are the same values placed in fullUrl for the
        // signature.
        val request = cls.getFaqs(expirySign.toString(), sign, cryptoLibrary.encryptAes(token), cryptoLibrary.encryptAes(accessKey),
                searchString, 1)
            .subscribeOn(Schedulers.io())

        request.observeOn(AndroidSchedulers.mainThread())
            .subscribe(RecordListResponseObserver(callback!!))
    }
}
