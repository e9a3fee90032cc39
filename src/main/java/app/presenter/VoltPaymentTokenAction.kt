/*
 * Requests a payment token for the instant gift card named by id once invoke receives a token. The
 * VoltPaymentTokenRequest is serialised with Gson, passed through encryptAes and wrapped in
 * JsonDataRequest, and the token and device id are encrypted the same way. The id appears both at
 * the end of the URL given to signRequest and as the first argument to requestPaymentToken, so the
 * signed URL and the call share one value. The response reaches a VoltPaymentCallback3 for the
 * presenter through RecordResponseObserver22.
 */
package app.presenter

import app.api.InstantGiftCardApi
import app.request.RecordResponseObserver22
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.giftcard.VoltPaymentTokenRequest
import app.rx.AndroidSchedulers
import app.rx.Schedulers

class VoltPaymentTokenAction(
    private val presenter: GiftCardPresenter3,
    private val id: String,
    private val request: VoltPaymentTokenRequest,
    private val userId: String?
) : (String) -> Unit {
    override fun invoke(token: String) {
        with(presenter.repository) {
            // A null userId is sent, encrypted and signed as an empty string.
            val deviceId = userId ?: ""
            val callback = VoltPaymentCallback3(presenter)
            val api = networkProvider.create(InstantGiftCardApi::class.java)
            val dataJson = Gson().toJson(request)
            val auth = cryptoLibrary
            val data = auth.encryptAes(dataJson)
            val cryptoKey = auth.encryptAes(token)
            val cryptoUserId = auth.encryptAes(deviceId)
            val dataRequest = JsonDataRequest(data)
            val t = auth.expiryMillis()
            val url =
                "https://api.example/admin/index.php/api/v-3/user/InstantGiftCards/payment_token/$id"
            val signedData = auth.signRequest(
                token,
                deviceId,
                t,
                "PUT",
                url,
                dataJson
            )
            val observable =
                api.requestPaymentToken(id, t.toString(), signedData, cryptoKey, cryptoUserId, dataRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            
                observable.subscribe(RecordResponseObserver22(callback))
        }
    }
}
