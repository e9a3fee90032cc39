/*
 * Reports a social media visit for the home screen by POSTing a SocialVisitRequest built from
 * userId. Gson turns the request into JSON; the JSON is encrypted and wrapped in a JsonDataRequest
 * as the body. The signature covers the plain JSON, and userName (empty if null) is the user
 * value. Errors go to a SwitchingConsumer built on SocialVisitErrorHandler; the outcome is
 * otherwise discarded.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.ProfileApi
import app.crypto.signing.RequestSigner
import app.request.ProfileRepository
import app.request.SwitchingConsumer
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.survey.SocialVisitRequest
import app.request.SocialVisitErrorHandler

class SocialVisitSubmitter(
    private val presenter: HomePresenter,
    private val userId: String,
    private val userName: String?
) : (String) -> Unit {

    override fun invoke(it: String) {
        val repository: ProfileRepository = presenter.profileRepository
        val request: SocialVisitRequest = SocialVisitRequest(userId)
        val user: String = userName ?: ""

        val api: ProfileApi = repository.networkProvider.create(ProfileApi::class.java)
        val jsonBody: String = Gson().toJson(request)
        val signer: RequestSigner = repository.cryptoLibrary
        // Only this encrypted form is sent, while the plain jsonBody is what gets signed, so both
        // must come from the same serialized string.
        val encryptedBody: String = signer.encrypt(jsonBody)
        val dataRequest: JsonDataRequest = JsonDataRequest(encryptedBody)
        val timestamp: Long = signer.timestamp()
        val signature: String = signer.sign(
            it,
            user,
            timestamp,
            "POST",
            "https://api.example/app-admin/index.php/api/v-3/user/Profile/social_media_action",
            jsonBody
        )

        val call = api.postSocialMediaAction(
            timestamp.toString(),
            signature,
            signer.encrypt(it),
            signer.encrypt(user),
            dataRequest
        ).subscribeOn(Schedulers.io())

        val mainThread = AndroidSchedulers.mainThread()

        val observed = call.observeOn(mainThread)
        val errorHandler = SocialVisitErrorHandler
        val errorConsumer = SwitchingConsumer(errorHandler, 5)

        // doOnError hands the error to the consumer before it reaches the empty onError lambda.
        // Without an onError lambda, RxJava would route the error to its global error handler.
        observed.doOnError(errorConsumer).subscribe({ }, { })
    }
}
