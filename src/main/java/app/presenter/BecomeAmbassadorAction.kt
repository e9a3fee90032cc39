/*
 * Sends the ambassador request once a client id is supplied: the request is turned into JSON,
 * encrypted into the body, signed with a fresh timestamp and posted with encrypted client and
 * device ids. The call runs on the IO scheduler, and RequestResultObserver passes its result to
 * LoginResponseAction on the main thread.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.AmbassadorApi
import app.crypto.signing.RequestSigner
import app.request.RequestResultObserver
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.profile.BecomeAmbassadorRequest

/**
 * Sends the signed, encrypted "become ambassador" request for [RepositoryPresenter4]
 * and reports the result to [LoginResponseAction].
 */
class BecomeAmbassadorAction(
    private val presenter: RepositoryPresenter4,
    private val request: BecomeAmbassadorRequest,
    private val deviceId: String?
) : (String) -> Unit {

    override fun invoke(clientId: String) {
        val repository = presenter.repository
        // A missing device id becomes an empty string, and that same value is both signed and
        // encrypted into the request.
        val device = deviceId ?: ""
        val callback = LoginResponseAction(presenter)
        val api = repository.networkProvider.create(AmbassadorApi::class.java)
        val jsonBody = Gson().toJson(request)
        val dataRequest = JsonDataRequest(RequestSigner.encrypt(jsonBody))
        val timestamp = RequestSigner.timestamp()
        // The signature covers the plain JSON text, not the encrypted body, along with the same
        // timestamp that is sent with the request.
        val signature = RequestSigner.sign(
            clientId,
            device,
            timestamp,
            "POST",
            "https://api.example/admin/index.php/api/v-3/user/Ambassador",
            jsonBody
        )
        val subscribed = api.postAmbassador(
            timestamp.toString(),
            signature,
            RequestSigner.encrypt(clientId),
            RequestSigner.encrypt(device),
            dataRequest
        ).subscribeOn(Schedulers.io())
        val observed = subscribed.observeOn(AndroidSchedulers.mainThread())
        observed.subscribe(RequestResultObserver(callback))
    }
}
