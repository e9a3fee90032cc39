/*
 * Verifies a gift card purchase with a signed PUT, as a function object that receives the session
 * token. It sends a ClientSecretRequest holding the amount and a fixed 0.0f, serialized with Gson,
 * passed through encryptAes and wrapped in JsonDataRequest. The result reaches
 * GiftCardPurchaseCallback on the main thread through RecordsResponseObserver2.
 */
package app.presenter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.GiftCardApi
import app.crypto.signing.RequestSigner
import app.request.RecordsResponseObserver2
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.giftcard.ClientSecretRequest
import app.rx.Schedulers

class VerifyGiftCardAction(
    val parent: GiftCardPresenter2,
    val giftCardId: String,
    val amount: Int,
    val secondaryToken: String?
): (String) -> Unit {
    override fun invoke(tokenOrSession: String): Unit {
        val repo = parent.repository
        val amountVal2 = amount
        val authCode = secondaryToken.orEmpty()
        val presenter = parent
        val callback = GiftCardPurchaseCallback(presenter)
        val api = repo.networkProvider.create(GiftCardApi::class.java)
        val json = Gson().toJson(ClientSecretRequest(amountVal2, 0.0f))
        val request = RequestSigner.encryptAes(json)
        val request2 = JsonDataRequest(request)

        // The gift card id appears both in the signed endpoint path and as the first API argument,
        // so the two must name the same card.
        val endpoint = "https://backend.example/admin/index.php/api/v-3/user/GiftCards/verify_purchase/$giftCardId"
        val timestamp = RequestSigner.expiryMillis()
        val authCode2 = authCode
        val timestamp2 = timestamp
        val endpoint2 = endpoint
        val json2 = json
        val single = api.verifyGiftCardPurchase(
                giftCardId,
                timestamp.toString(),
                RequestSigner.signRequest(tokenOrSession, authCode2, timestamp2, "PUT", endpoint2, json2),
                RequestSigner.encryptAes(tokenOrSession),
                RequestSigner.encryptAes(authCode2),
                request2)
                .subscribeOn(Schedulers.io())
        single.observeOn(AndroidSchedulers.mainThread())
                .subscribe(RecordsResponseObserver2(callback))
        return Unit
    }
}
