/*
 * Sends a signed PUT that verifies an instant gift card purchase, running as a function of the
 * nonce it receives. The request is serialized to JSON once, and that string is both encoded into
 * the JsonDataRequest body and included in the signature with nonce, token, timestamp, method and
 * URL. The response reaches a PurchaseCallback on the main thread through RecordsResponseObserver.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.InstantGiftCardApi
import app.crypto.signing.RequestSigner
import app.request.RecordsResponseObserver
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.giftcard.GiftCardVerifyPurchaseRequest

class GiftCardVerifier(
    private val presenter: GiftCardPresenter3,
    private val request: GiftCardVerifyPurchaseRequest,
    private val token: String?
) :
    Function1<String, Unit> {
    override fun invoke(nonce: String) {
        val repository = presenter.repository
        // A null token is signed and sent as an empty string, so the signature and the encoded
        // token argument agree.
        val userToken = token ?: ""
        val callback = PurchaseCallback(presenter)
        val api = repository.networkProvider.create(InstantGiftCardApi::class.java)
        val jsonBody: String = Gson().toJson(request)
        val signer = repository.cryptoLibrary
        val body = JsonDataRequest(signer.encode(jsonBody))
        // The timestamp is read once and used both in the signature and as the first call
        // argument, keeping the two equal.
        val timestamp = RequestSigner.timestamp()
        val signature = signer.sign(
            nonce, userToken, timestamp, "PUT",
            "https://api.example/admin/index.php/api/v-3/user/InstantGiftCards/verify_purchase", jsonBody
        )
        val verifyCall = api.verifyInstantCardPurchase(
            timestamp.toString(), signature, RequestSigner.encode(nonce), RequestSigner.encode(userToken), body
        ).subscribeOn(Schedulers.io())
        // subscribe on the io scheduler, observe on the main thread
            verifyCall
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RecordsResponseObserver(callback))
    }
}
