/*
 * Sends a change-email request once invoked with a user id. The new address is serialized with
 * Gson, encrypted into the body, and signed together with the id, the password and a timestamp.
 * The request runs on the io scheduler, is observed on the main thread, and its status goes to an
 * EmailChangeCallback for the presenter.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.ProfileApi
import app.request.ApiStatusObserver
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.profile.ChangeEmailRequest

class EmailChangeAction(
    val presenter: UserRepositoryPresenter,
    val newEmail: String,
    val currentPassword: String?
) : (String) -> Unit {
    override fun invoke(userId: String) {
        val userRepository = presenter.userRepository
        val changeRequest =
            ChangeEmailRequest(newEmail)
        // A null password is replaced by an empty string, so signing and encryption always receive
        // a value.
        val currentPasswordValue = currentPassword?:""
        val callback = EmailChangeCallback(presenter)
        val api = userRepository.networkProvider.create(ProfileApi::class.java)
        val jsonBody: String = Gson().toJson(changeRequest)
        val apiSecurity = userRepository.cryptoLibrary
        // The JSON body is sent encrypted; the signature covers the plain body
        val body = JsonDataRequest(apiSecurity.encrypt(jsonBody))
        val timestamp = apiSecurity.timestamp()
        val signature = apiSecurity.sign(
            userId, currentPasswordValue, timestamp, "PUT",
            "https://api.example/admin/index.php/api/v-3/user/Profile/change_email", jsonBody
        )
        val request = api.changeEmail(
            timestamp.toString(), signature, apiSecurity.encrypt(userId),
            apiSecurity.encrypt(currentPasswordValue), body
        ).subscribeOn(Schedulers.io())
        val observed = request.observeOn(AndroidSchedulers.mainThread())
        observed.subscribe(ApiStatusObserver(callback))
    }
}
