/*
 * Turns two-step verification on or off with a signed PUT. The flag becomes 1 or 0 in the request
 * body, which is signed as plain JSON and sent encrypted. The user id and token are also sent
 * encrypted. The reply reaches a BaseResponseCallback2 on the main thread through
 * CreatedOrUnauthorizedObserver. The client and signer come from repository.apiClient and
 * repository.signer.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.profile.TwoStepVerificationRequest
import app.request.CreatedOrUnauthorizedObserver
import app.api.ProfileApi

/**
 * Sends a signed PUT that turns two-step verification on (1) or off (0).
 */
internal class TwoStepVerificationLambda(
    private val presenter: UserRepositoryPresenter,
    private val enabled: Boolean,
    private val accessToken: String?
) : Function1<Any?, Any> {
    override fun invoke(p: Any?): Any {
        val userId = p as String
        val repository = presenter.repository
        val verification = if (enabled) 1 else 0
        val request = TwoStepVerificationRequest(verification)
        val token = accessToken ?: ""
        // verification != 0 gives back the original flag, true when enabling, so the callback
        // receives the requested state.
        val callback = BaseResponseCallback2(presenter, verification != 0)
        val api = repository.apiClient.create(ProfileApi::class.java)
        val jsonBody = Gson().toJson(request)
        val signer = repository.signer
        val dataRequest = JsonDataRequest(signer.encrypt(jsonBody))
        val timestamp = signer.timestamp()
        // Signing jsonBody, the plain text that dataRequest carries encrypted, ties the signature
        // to the body sent.
        val signature = signer.createSignature(
            userId, token, timestamp, "PUT",
            "https://api.example/admin/index.php/api/v-3/user/Profile/two_step_verification", jsonBody
        )
        val single = api.setTwoStepVerification(
            timestamp.toString(),
            signature,
            signer.encrypt(userId),
            signer.encrypt(token),
            dataRequest
        ).subscribeOn(Schedulers.io())
        val observed = single.observeOn(AndroidSchedulers.mainThread())
        observed.subscribe(CreatedOrUnauthorizedObserver(callback))
        return Unit
    }
}
