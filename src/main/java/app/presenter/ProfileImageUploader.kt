/*
 * Uploads a profile image for an AccountAction as a signed multipart POST. The invoke argument is
 * the token; it is signed with the user id (empty if null), the timestamp, the method and the URL.
 * The token and user are then encrypted and passed to uploadProfileImage along with the optional
 * image part. The call runs on io, and its result reaches ProfileImageCallback through
 * ResponseObserver on the main thread.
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
import app.api.ProfileApi
import app.crypto.signing.RequestSigner
import app.request.ProfileRepository
import app.request.ResponseObserver
import com.obroren.daali.jsonPojo.profile.UpdateProfileImageRequest
import java.io.File

class ProfileImageUploader(
    private val presenter: AccountAction,
    private val request: UpdateProfileImageRequest,
    private val userId: String?
) : (String) -> Unit {

    override fun invoke(it: String) {
        val repository: ProfileRepository = presenter.repository
        val empty: String = ""
        var user: String? = userId
        // A null user id is replaced by an empty string, which is then used for both signing and
        // encryption.
        if (user == null) {
            user = empty
        }
        val callback: ProfileImageCallback = ProfileImageCallback(presenter)

        val imageRequest: UpdateProfileImageRequest = request
        val api: ProfileApi = repository.networkProvider.create(ProfileApi::class.java)
        // The part stays null when the request has no file, and the upload is still sent with that
        // null part.
        var filePart: MultipartBody.Part? = null
        val file: File? = imageRequest.file
        if (file != null) {
            var mediaType: MediaType? = null
            try {
                mediaType = "image/*".toMediaType()
            } catch (e: IllegalArgumentException) {
                // an unparsable type leaves the file body without a media type
            }
            val fileBody: RequestBody = file.asRequestBody(mediaType)
            val name: String? = file.getName()
            // The form field is named "image" and carries the file's own name; for example, a file
            // at /x/photo.jpg is sent with the filename photo.jpg.
            filePart = MultipartBody.Part.createFormData("image", name ?: empty, fileBody)
        }
        val signer: RequestSigner = repository.cryptoLibrary
        val timestamp: Long = signer.timestamp()

        // The signed body is empty, so the multipart image content is not part of the signature.
        val signature: String = signer.sign(
            it,
            user,
            timestamp,
            "POST",
            "https://api.example/app-admin/index.php/api/v-3/user/Profile/image",
            empty
        )

        val call = api.uploadProfileImage(
            filePart,
            timestamp.toString(),
            signature,
            signer.encrypt(it),
            signer.encrypt(user)
        ).subscribeOn(Schedulers.io())

        val mainThread = AndroidSchedulers.mainThread()

        val observed = call.observeOn(mainThread)

        observed.subscribe(ResponseObserver(callback))
    }
}
