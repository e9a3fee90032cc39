/*
 * Submits a business review, with an optional image, once a key is available. invoke builds a
 * multipart call: an image part only when file is a regular file, plus the review fields as JSON,
 * encrypted and sent as a plain-text body. The signature covers the plain JSON rather than the
 * encrypted body, together with the POST method and a URL built from the business and branch ids.
 * The call runs on the IO scheduler and is observed on the main thread. It ends in a
 * ReviewCallback through CreatedResponseCallback.
 */
package app.presenter

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.ReviewApi
import app.request.CreatedResponseCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.business.ReviewRequest
import java.io.File

class ReviewSubmitFunction(
    private val presenter: ReviewPresenter,
    private val businessId: String,
    private val branchId: String,
    private val transactionId: String,
    private val review: String,
    private val rating: String,
    private val file: File,
    private val errorMessage: String?
) : (String) -> Unit {

    override fun invoke(key: String) {
        val repository = presenter.repository
        // errorMessage, or an empty string when null, is the second value used for signing, and it
        // is also sent encrypted.
        val secondKey = errorMessage ?: ""
        val callback = ReviewCallback(presenter)

        val api = repository.networkProvider.create(ReviewApi::class.java)
        val isFile = file.isFile
        var textType: MediaType? = null
        val imagePart: MultipartBody.Part?
        if (isFile) {
            var imageType: MediaType? = null
            try {
                // toMediaType throws IllegalArgumentException on a malformed string. If that
                // happens, the image body goes out with no content type.
                imageType = "image/*".toMediaType()
            } catch (e: IllegalArgumentException) {
                // an unparsable media type stays null
            }
            val fileBody = file.asRequestBody(imageType)
            imagePart = MultipartBody.Part.createFormData("image", file.name, fileBody)
        } else {
            imagePart = null
        }
        val reviewRequest = ReviewRequest(transactionId, review, rating)
        val jsonBody = Gson().toJson(reviewRequest)
        val signer = repository.cryptoLibrary
        val encryptedBody = signer.encrypt(jsonBody)
        try {
            // Same handling as the image type: if parsing failed, the text body would be created
            // with a null type.
            textType = "text/plain".toMediaType()
        } catch (e: IllegalArgumentException) {
            // an unparsable media type stays null
        }
        val body = encryptedBody.toRequestBody(textType)
        val url = "https://backend.example/admin/index.php/api/v-3/user/Review/" + businessId + "/" + branchId
        val timestamp = signer.currentTimestamp()
        // The timestamp signed here is the one sent below. The signed body is jsonBody before
        // encryption, not the encrypted text that is actually transmitted.
        val signature = signer.sign(key, secondKey, timestamp, "POST", url, jsonBody)
        val call = api.submitReview(
            businessId,
            branchId,
            imagePart,
            body,
            timestamp.toString(),
            signature,
            signer.encrypt(key),
            signer.encrypt(secondKey)
        ).subscribeOn(Schedulers.io())
        val observed = call.observeOn(AndroidSchedulers.mainThread())
        observed.subscribe(CreatedResponseCallback(callback))
    }
}
