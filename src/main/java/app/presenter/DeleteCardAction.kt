/*
 * When invoked with the base string, sends a signed and encrypted request to hide an account
 * through AccountApi. The outcome goes to AccountVisibilityObserver along with the attempt value.
 */
package app.presenter

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.AccountApi
import app.request.FunctionCallbackWrapper
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.account.DeleteCardRequest
import com.obroren.daali.jsonPojo.base.JsonDataRequest

class DeleteCardAction(
    private val presenter: AccountsPresenter,
    private val cardRequest: DeleteCardRequest,
    private val token: String?,
    private val attempt: Int
) : (String) -> Unit {

    override fun invoke(base: String) {
        // A null token becomes an empty string, and that same value is both signed and sent
        // encrypted, so the two agree.
        val tokenValue = token ?: ""
        val apiService = presenter.repository.networkProvider.create(AccountApi::class.java)
        val jsonBody = Gson().toJson(cardRequest)
        // The body travels AES-encrypted, but the signature below is computed over the plain JSON.
        val request = JsonDataRequest(presenter.repository.cryptoLibrary.encryptAes(jsonBody))
        // One expiry timestamp feeds both the signature and the first header argument of the call.
        val expiresAt = presenter.repository.cryptoLibrary.expiryMillis()
        val signature = presenter.repository.cryptoLibrary.signRequest(
            encryptedUid = base, encryptedAccessToken = tokenValue, timestamp = expiresAt,
            httpMethod = "PUT", requestUrl = "https://api.example/admin/index.php/api/v-3/user/Accounts/hide",
            body = jsonBody
        )
        val call = apiService.hideAccount(
            expiresAt.toString(),
            signature,
            presenter.repository.cryptoLibrary.encryptAes(base),
            presenter.repository.cryptoLibrary.encryptAes(tokenValue),
            request
        )
                // The call runs on the IO scheduler, and its result is delivered on the Android
                // main thread.
                Single.create(HideAccountOnSubscribe(call)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(FunctionCallbackWrapper(IgnoreErrorAction, 7))
                    .subscribe(
            AccountVisibilityObserver(presenter, attempt)
        )
    }

}
