/*
 * Builds the delete request when invoked with the user id. The remark is serialized to JSON and
 * encrypted into a JsonDataRequest body, and the plain JSON is signed along with the user id,
 * device id, timestamp, method and URL. The same timestamp is sent as a string, and both ids are
 * sent encrypted. The call runs on io, and ApiStatusObserver reports to DeleteAccountCallback on
 * the main thread.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.ProfileApi
import app.request.ApiStatusObserver
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.profile.DeleteAccountRequest

/**
 * Deletes the account of the given user id with the remark the user gave (PUT Profile/delete);
 * the answer goes to DeleteAccountCallback. A null device id is signed and sent as "".
 */
class DeleteAccountAction(
    val presenter: UserRepositoryPresenter,
    val remark: String,
    val deviceId: String?
) : (String) -> Unit {
    override fun invoke(userId: String) {
        val userRepository = presenter.userRepository
        val device = deviceId ?: ""
        val callback = DeleteAccountCallback(presenter)
        val api = userRepository.networkProvider.create(ProfileApi::class.java)
        val jsonBody: String = Gson().toJson(DeleteAccountRequest(remark))
        val apiSecurity = userRepository.cryptoLibrary
        val body = JsonDataRequest(apiSecurity.encrypt(jsonBody))
        val timestamp = apiSecurity.timestamp()
        // The signature covers the unencrypted JSON, while the body carries its encrypted form.
        val signature = apiSecurity.sign(
            userId, device, timestamp, "PUT",
            "https://api.example/admin/index.php/api/v-3/user/Profile/delete", jsonBody
        )
        api.deleteProfile(
            timestamp.toString(), signature, apiSecurity.encrypt(userId), apiSecurity.encrypt(device), body
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApiStatusObserver(callback))
    }
}
