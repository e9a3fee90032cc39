/*
 * Signs and sends a change-password request once a user token is supplied. The request is
 * serialized to JSON and encoded into the body. It is signed together with a timestamp, the PUT
 * method, the fixed endpoint URL and the raw JSON. The call runs on the IO scheduler, its result
 * arrives on the main thread, and ChangePasswordCallback reports back to the presenter.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.AuthApi
import app.request.SimpleResponseCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.auth.ChangePasswordRequest
import com.obroren.daali.jsonPojo.base.JsonDataRequest

class ChangePasswordAction(
    val presenter: UserRepositoryPresenter,
    val changePasswordRequest: ChangePasswordRequest,
    val accountId: String?
) : (String) -> Unit {
    override fun invoke(userToken: String) {
        val repository = presenter.repository
        // A null accountId is signed and sent as an empty string, so both token headers are always
        // filled.
        val secondToken = accountId.orEmpty()
        val callback = ChangePasswordCallback(presenter)
        val api = repository.networkProvider.create(AuthApi::class.java)
        val jsonBody: String = Gson().toJson(changePasswordRequest)
        val signer = repository.signer
        val request = JsonDataRequest(signer.encode(jsonBody))
        val timestamp = signer.timestamp()
        val signature = signer.sign(
            userToken, secondToken, timestamp, "PUT",
            "https://backend.example/app-admin/index.php/api/v-3/user/Auth/change_password", jsonBody
        )
        val subscribed = api.changePassword(
            timestamp.toString(), signature, signer.encode(userToken), signer.encode(secondToken), request
        ).subscribeOn(Schedulers.io())
        val observed = subscribed.observeOn(AndroidSchedulers.mainThread())
        observed.subscribe(SimpleResponseCallback(callback))
    }
}
