/*
 * Sends a signed PUT to the verify_email endpoint, using the token it is invoked with and the
 * optional email. The BaseResponse reaches VerifyEmailCallback on the main thread through
 * BaseResponseCallback.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.ProfileApi
import app.crypto.signing.RequestSigner
import app.request.BaseResponseCallback

class VerifyEmailFunction(
    private val presenter: UserRepositoryPresenter,
    private val email: String?,
) :
    Function1<String, Unit> {
    override fun invoke(token: String) {
        val userRepository = presenter.userRepository
        // A null email becomes an empty string, and that same value is both signed and sent, so
        // the two stay consistent.
        val userEmail = email ?: ""
        val callback = VerifyEmailCallback(presenter)
        val api = userRepository.networkProvider.create(ProfileApi::class.java)
        val signer = userRepository.cryptoLibrary
        val timestamp = signer.timestamp()
        // No body is sent, so an empty string is signed as the payload, and the email takes the
        // second argument, where the gift card request puts the user token.
        val signature = signer.sign(
            token, userEmail, timestamp, "PUT",
            "https://api.example/admin/index.php/api/v-3/user/Profile/verify_email", ""
        )
        val verifyCall = api.verifyEmail(
            timestamp.toString(), signature, RequestSigner.encode(token), RequestSigner.encode(userEmail)
        ).subscribeOn(Schedulers.io())
        // subscribe on the io scheduler, observe on the main thread
            verifyCall
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BaseResponseCallback(callback))
    }

}
