package app.presenter

import app.api.ProfileApi
import app.crypto.signing.RequestSigner
import app.request.ErrorCallbackD
import app.request.ProfileImageErrorHandler
import app.request.ProfileRepository
import app.request.ResponseObserver
import com.obroren.daali.jsonPojo.profile.UpdateProfileImageRequest
import java.io.File

class ProfileImageUploader(
    private val presenter: ProfileImagePresenter,
    private val request: UpdateProfileImageRequest,
    private val userId: String?
) : (String) -> Unit {

    /**
     * The token `it` and the user are signed in plain form and sent encrypted. A null userId
     * becomes an empty string in both places.
     */
    override fun invoke(it: String) {
        val repository: ProfileRepository = presenter.repository
        val empty: String = ""
        var user: String? = userId
        if (user == null) {
            user = empty
        }
        val callback: ProfileImageCallback = ProfileImageCallback(presenter)

        val imageRequest: UpdateProfileImageRequest = request
        val api: ProfileApi = repository.networkProvider.create(ProfileApi::class.java)
        var filePart: ll.u.c_2? = null
        // With no file, filePart stays null and the upload goes out without a file part.
        val file: File? = imageRequest.getFile()
        if (file != null) {
            var mediaType: ll.t_2? = null
            try {
                mediaType = ml.c_2.a("image/*")
            } catch (e: IllegalArgumentException) {
                // an unparsable type leaves the file body without a media type
            }
            val fileBody: ll.y = ll.y(file, mediaType)
            // A null file name becomes an empty part name.
            val name: String? = file.getName()
            filePart = ll.u.c_2.a_2.b(name ?: empty, fileBody)
        }
        val signer: RequestSigner = repository.cryptoLibrary
        val timestamp: Long = signer.timestamp()

        // A multipart body is not signed as text, so the signed body is the empty string.
        val signature: String = signer.sign(
            it,
            user,
            timestamp,
            "POST",
            "https://api.example/app-admin/index.php/api/v-3/user/Profile/image",
            empty
        )

        val call = api.updateImage(
            filePart,
            timestamp.toString(),
            signature,
            signer.encrypt(it),
            signer.encrypt(user)
        ).c(uh.a_2.a)

        val mainThread = hh.a_2.a()

        val observed = qh.e_2(call, mainThread)
        val errorHandler = ProfileImageErrorHandler(callback)
        val errorConsumer = ErrorCallbackD(errorHandler, 5)

        qh.b_2(observed, errorConsumer).a(ResponseObserver(callback))
    }
}
