/*
 * Sends a signed PUT that verifies a login for the user id given at construction, while the id
 * passed to invoke is the one that is signed and sent encoded. Because the two can differ, the
 * request body and ChangeContactCallback get the constructor id, and the signature and the user
 * parameter get the invoke argument. The JSON body is signed as plain text and sent encoded in
 * JsonDataRequest. Results reach RewardMessageObserver on the main thread.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.ProfileApi
import app.request.RewardMessageObserver
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.profile.VerifyUserLoginRequest

internal class VerifyUserAction(
    private val presenter: UserRepositoryPresenter,
    private val userId: String,
    private val extra: String?,
    private val token: String
) : Function1<String, Unit> {
    override fun invoke(userId: String) {
        val repository = presenter.userRepository
        // The qualifier is required because the invoke parameter shadows the property of the same
        // name.
        val request = VerifyUserLoginRequest(this@VerifyUserAction.userId)
        val safeExtra = extra ?: ""
        val callback = ChangeContactCallback(presenter, token, this@VerifyUserAction.userId)
        val api = repository.networkProvider.create(ProfileApi::class.java)
        val jsonBody: String = Gson().toJson(request)
        val signer = repository.cryptoLibrary
        val jsonRequest = JsonDataRequest(signer.encode(jsonBody))
        val timestamp = signer.timestamp()
        val signature = signer.sign(
            userId, safeExtra, timestamp, "PUT",
            "https://api.example/admin/index.php/api/v-3/user/Profile/verify_user", jsonBody
        )
        val single = api.verifyUser(
            timestamp.toString(),
            signature,
            signer.encode(userId),
            signer.encode(safeExtra),
            jsonRequest
        ).subscribeOn(Schedulers.io())
        single.observeOn(AndroidSchedulers.mainThread())
            .subscribe(RewardMessageObserver(callback))
    }
}
