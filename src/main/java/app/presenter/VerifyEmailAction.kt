/*
 * Asks the server to verify a changed email address with a signed PUT request and routes the
 * result to EmailChangeCallback. The email goes into a JSON body, which is signed in plain form
 * and sent encoded. The user id, token, timestamp, method and URL are part of the signature. The
 * request runs on the IO scheduler and results are observed on the main thread.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.ProfileApi
import app.request.CreatedOrUnauthorizedObserver
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.profile.VerifyEmailRequest

internal class VerifyEmailAction(
    private val presenter: UserRepositoryPresenter,
    private val email: String,
    private val oauthToken: String?
) : Function1<String, Unit> {

    override fun invoke(userId: String) {
        val repository = presenter.userRepository
        val request = VerifyEmailRequest(email)
        // A null token is replaced by an empty string, and that value is used consistently in both
        // the signature and the encoded header.
        val token = oauthToken ?: ""
        val callback = EmailChangeCallback(presenter)
        val api = repository.networkProvider.create(ProfileApi::class.java)
        val jsonBody = Gson().toJson(request)
        val signer = repository.cryptoLibrary
        val dataRequest = JsonDataRequest(signer.encode(jsonBody))
        // The same timestamp is used for signing and as the header value.
        val timestamp = signer.timestamp()
        val signature = signer.sign(
            userId,
            token,
            timestamp,
            "PUT",
            "https://api.example/admin/index.php/api/v-3/user/Profile/verify_changed_email",
            jsonBody
        )
        val source = api.verifyChangedEmail(
            timestamp.toString(),
            signature,
            signer.encode(userId),
            signer.encode(token),
            dataRequest
        ).subscribeOn(Schedulers.io())
        val observed = source.observeOn(AndroidSchedulers.mainThread())
        // CreatedOrUnauthorizedObserver maps the response onto the callback's success, error and
        // completion methods.
        observed.subscribe(CreatedOrUnauthorizedObserver(callback))
    }

}
