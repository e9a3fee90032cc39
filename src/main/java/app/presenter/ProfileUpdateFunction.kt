/*
 * Sends a profile change as a signed PUT. Its body is the UpdateProfileRequest serialized by Gson
 * and then encrypted, and the result reaches ProfileUpdateCallback through CreateResponseObserver3
 * on the main thread.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.ProfileApi
import app.request.CreateResponseObserver3
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.profile.UpdateProfileRequest

class ProfileUpdateFunction(private val presenter: AccountAction, private val request: UpdateProfileRequest, private val token: String?) : (String) -> Unit {
    override fun invoke(tok: String) {
        val repository = presenter.repository
        val tokenOrEmpty = token ?: ""
        val callback = ProfileUpdateCallback(presenter)
        val api = repository.networkProvider.create(ProfileApi::class.java)
        // This plain JSON is both encrypted for the body and signed, so the signature covers the
        // unencrypted text.
        val jsonBody = Gson().toJson(request)
        val signer = repository.cryptoLibrary
        val dataRequest = JsonDataRequest(signer.encrypt(jsonBody))
        // The same timestamp is signed and passed as a string to updateProfile, so the two stay
        // consistent.
        val time = signer.timestamp()
        val signature = signer.sign(tok, tokenOrEmpty, time, "PUT", "https://backend.example/app-admin/index.php/api/v-3/user/Profile", jsonBody)
        val response = api.updateProfile(time.toString(), signature, signer.encrypt(tok), signer.encrypt(tokenOrEmpty), dataRequest).subscribeOn(Schedulers.io())
        val observed = response.observeOn(AndroidSchedulers.mainThread())
        observed.subscribe(CreateResponseObserver3(callback))
    }
}
