/*
 * Requests a client secret for one gift card and amount. The user id arrives as the function
 * argument. The JSON body is signed in plain form but sent encrypted, and the user id and token
 * are also sent encrypted. The reply is delivered on the main thread to a ClientSecretCallback
 * through RecordResponseObserver4.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.giftcard.ClientSecretRequest
import app.request.RecordResponseObserver4
import app.api.GiftCardApi

/**
 * Sends a signed PUT to the gift card client_secret endpoint for the requested amount.
 */
internal class GiftCardSecretLambda(
    private val presenter: GiftCardPresenter2,
    private val giftCardId: String,
    private val amount: Int,
    private val accessToken: String?
) : (String) -> Unit {
    override fun invoke(p: String) {
        val userId = p as String
        val repository = presenter.repository
        // A null access token becomes an empty string, used the same way for signing and for the
        // encrypted value sent.
        val token = accessToken ?: ""
        val callback = ClientSecretCallback(presenter)
        val api = repository.networkProvider.create(GiftCardApi::class.java)
        val jsonBody = Gson().toJson(ClientSecretRequest(amount, 0.0f))
        val signer = repository.cryptoLibrary
        val request = JsonDataRequest(signer.encrypt(jsonBody))
        // The card id is appended to the signed URL and also passed as the first argument of the
        // API call below. If the two differ, the signature covers a different id than the one
        // sent.
        val url = "https://api.example/admin/index.php/api/v-3/user/GiftCards/client_secret/" + giftCardId
        val timestamp = signer.timestamp()
        val signature = signer.createSignature(userId, token, timestamp, "PUT", url, jsonBody)
        val single = api.getGiftCardClientSecret(
            giftCardId,
            timestamp.toString(),
            signature,
            signer.encrypt(userId),
            signer.encrypt(token),
            request
        ).subscribeOn(Schedulers.io())
        val observed = single.observeOn(AndroidSchedulers.mainThread())
        observed.subscribe(RecordResponseObserver4(callback))
        return Unit
    }
}
