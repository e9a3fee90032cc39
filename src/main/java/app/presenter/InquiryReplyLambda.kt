/*
 * Invoked with the stored access token, it serializes the request to JSON once and uses that
 * string twice: encrypted, as the plain-text json_data part, and unencrypted, as the signed body.
 * The optional image becomes a part named image. The access token and user token travel encrypted.
 * The Single runs on io, and the anonymous SingleObserver handles both outcomes on the main
 * thread, clearing the loader first each time.
 */
package app.presenter

import app.api.InquiryApi
import app.util.AppUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.inquiry.InquiryMessageRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * The reply of InquiryReplyActivity (ViewClickListener2(1)), run with the stored access token:
 * POST Inquiry/reply/{id} with the encrypted JSON as json_data and the image, if any, as a part
 * (the same request shape as InquiryRepository.submitInquiry). 201 -> view.onReplySent, 401 ->
 * view.logout, else the server's message as a toast.
 */
class InquiryReplyLambda(
    val presenter: InquiryPresenter,
    val inquiryId: String,
    val request: InquiryMessageRequest,
    val token: String?,
    val message: String,
) : (String) -> Unit {
    override fun invoke(accessToken: String) {
        val signer = presenter.repository.cryptoLibrary
        val input = Gson().toJson(request)
        val body = signer.encryptAes(input).toRequestBody("text/plain".toMediaType())
        val filePart = request.file?.let { file ->
            MultipartBody.Part.createFormData("image", file.name, file.asRequestBody("image/*".toMediaType()))
        }
        // The inquiry id appears both in the signed URL and as the separate path argument, so both
        // must name the same inquiry.
        val url = "https://api.example/admin/index.php/api/v-3/user/Inquiry/reply/" + inquiryId
        // One expiry value is both signed and sent as a string.
        val expiry = signer.expiryMillis()
        val signature = signer.signRequest(accessToken, token, expiry, "POST", url, input)
        val view = presenter.view
        presenter.repository.networkProvider.create(InquiryApi::class.java)
            .replyToInquiry(inquiryId, filePart, body, expiry.toString(), signature,
                signer.encryptAes(accessToken), signer.encryptAes(token))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Response<*>> {
                override fun onSubscribe(d: Disposable) = Unit

                override fun onSuccess(response: Response<*>) {
                    view.setLoading(false)
                    // Any status other than 201 and 401 falls to else. For example, a 422 shows
                    // the message parsed from the error body.
                    when (response.code()) {
                        201 -> view.onReplySent(inquiryId, message)
                        401 -> view.logout()
                        else -> {
                            val error = response.errorBody()?.let {
                                val type = object : TypeToken<ErrorResponse>() {}.type
                                // A parse failure, or a parsed body whose message is null, falls
                                // back to the fixed retry text.
                                try { Gson().fromJson<ErrorResponse?>(it.string(), type)?.message } catch (e: Exception) { null }
                            }
                            AppUtils.showToast(view.getViewContext(), error ?: "Request failed, Please try again.")
                        }
                    }
                }

                // Only transport failures arrive here. A completed HTTP response of any status
                // goes to onSuccess, because the call emits Response.
                override fun onError(e: Throwable) {
                    view.setLoading(false)
                    AppUtils.showToast(view.getViewContext(), "Request failed, Please try again")
                }
            })
    }
}
