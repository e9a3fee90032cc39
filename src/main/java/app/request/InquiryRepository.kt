package app.request

import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.inquiry.InquiryRequest
import app.api.InquiryApi
import ef.ResponseCallback
import app.crypto.signing.RequestSigner

/**
 * submitInquiry uses networkProvider, while searchFaqs uses networkCacheProvider.
 */
class InquiryRepository(
    private val cryptoLibrary: RequestSigner,
    private val networkProvider: rp.c0_2,
    private val networkCacheProvider: rp.c0_2) {

    fun submitInquiry(
        inquiryRequest: InquiryRequest,
        token: String,
        accessKey: String?,
        callback: ResponseCallback?
    ) {
        val cls = networkProvider.b(InquiryApi::class.java)
        val gson = Gson()
        // The plain JSON is encrypted for the body below and also signed in plain form.
        val input = gson.toJson(inquiryRequest)

        val encInput = cryptoLibrary.encryptAes(input)
        // An unparsable media type gives null here instead of throwing, and the body is then built
        // with null.
        val mediaType = try {
            ml.c_2.a("text/plain")
        } catch (e1: IllegalArgumentException) {
            null
        }
        val body = ll.z_2.a_2.a(encInput, mediaType)

        // There is no file part when the request has no file. A null file name becomes an empty
        // string.
        val filePart = inquiryRequest.file?.let { file ->
            val mediaType1 = try {
                ml.c_2.a("image/*")
            } catch (e1: IllegalArgumentException) {
                null
            }
            val reqFile = ll.y(file, mediaType1)
            ll.u.c_2.a_2.b(file.name ?: "", reqFile)
        }
        // One expiry value is both signed and sent as a string, so both must come from this single
        // call.
        val expiry = cryptoLibrary.expiryMillis()
        val sig = cryptoLibrary.signRequest(token,
            accessKey, expiry, "POST", "https://api.example/admin/index.php/api/v-3/user/Inquiry", input)

        // The token and access key are sent encrypted but were signed in plain form above.
        val request = cls.submitInquiry(
                filePart, body, expiry.toString(), sig, cryptoLibrary.encryptAes(token), cryptoLibrary.encryptAes(accessKey))
            .c(uh.a_2.a)

        // Errors from the chain reach callback.onError with fixed text. With a null callback,
        // every outcome is dropped.
        qh.b_2(qh.e_2(request, hh.a_2.a())) { callback?.onError("Request failed, Please try again") }
            .a(object : gh.j_2<Any> {
                override fun c(d: ih.b_2) = Unit

                override fun a(t: Any) {
                    val response = (t as rp.b0_2<*>)
                    val code = response.a.d
                    val data = response.b as BaseResponse?

                    if (data != null && code == 201) {
                        callback?.onSuccess(data.message ?: "")
                    } else if (code == 401) {
                        callback?.onUnauthorized()
                    } else {
                        val errorMessage = response.c?.let {
                            val type = object : te.a_2<ErrorResponse>() {}.b
                            val errorRespone: ErrorResponse? = Gson().fromJson(it.a(), type)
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

    fun searchFaqs(callback: ResponseCallback?, searchString: String, token: String, accessKey: String?) {
        val cls = networkCacheProvider.b(InquiryApi::class.java)

        val url = "https://api.example/admin/index.php/api/v-3/user/Inquiry/faqs"
        val queryString = searchString
        // A searchString of "tax" gives url + "?search=tax&current_row=1". The 1 matches the page
        // passed to getFaqs, so change both together.
        val fullUrl = url + "?search=" + queryString + "&current_row=1"
        val expirySign = cryptoLibrary.expiryMillis()
        val sign = cryptoLibrary.signRequest(token,
            accessKey, expirySign, "GET", fullUrl, "")

        val request = cls.getFaqs(expirySign.toString(), sign, cryptoLibrary.encryptAes(token), cryptoLibrary.encryptAes(accessKey),
                searchString, 1)
            .c(uh.a_2.a)

        qh.b_2(qh.e_2(request, hh.a_2.a()), FaqErrorHandler(callback))
            .a(FaqResponseObserver(callback))
    }
}
