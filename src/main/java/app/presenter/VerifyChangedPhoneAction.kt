/*
 * Confirms a changed phone number for a client id. The number is wrapped in a VerifyEmailRequest,
 * turned into JSON, encrypted into the body and signed for a PUT, then sent with encrypted ids
 * through the profile API built from the presenter's userRepository. CreatedOrUnauthorizedObserver
 * passes the outcome to PhoneChangeCallback on the main thread.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.ProfileApi
import app.crypto.signing.RequestSigner
import app.request.CreatedOrUnauthorizedObserver
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.profile.VerifyEmailRequest

/**
 * Sends the signed, encrypted request that confirms a changed phone number
 * and reports the result to [PhoneChangeCallback].
 */
class VerifyChangedPhoneAction(
    private val presenter: UserRepositoryPresenter,
    private val phone: String,
    private val deviceId: String?
) : (String) -> Unit {

    override fun invoke(clientId: String) {
        val userRepository = presenter.userRepository
        val request = VerifyEmailRequest(phone)
        val device = deviceId ?: ""
        val callback = PhoneChangeCallback(presenter)
        val api = userRepository.networkProvider.create(ProfileApi::class.java)
        // The signature covers this plain JSON, while the body sent is its encrypted form.
        val jsonBody = Gson().toJson(request)
        val dataRequest = JsonDataRequest(RequestSigner.encrypt(jsonBody))
        val timestamp = RequestSigner.timestamp()
        val signature = RequestSigner.sign(
            clientId,
            device,
            timestamp,
            "PUT",
            "https://api.example/admin/index.php/api/v-3/user/Profile/verify_changed_phone",
            jsonBody
        )
        val subscribed = api.verifyChangedPhone(
            timestamp.toString(),
            signature,
            RequestSigner.encrypt(clientId),
            RequestSigner.encrypt(device),
            dataRequest
        ).subscribeOn(Schedulers.io())
        // The request runs on the IO scheduler, and its callbacks arrive on the main thread so
        // they can update the view.
        val observed = subscribed.observeOn(AndroidSchedulers.mainThread())
        observed.subscribe(CreatedOrUnauthorizedObserver(callback))
    }
}
