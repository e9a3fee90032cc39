/*
 * Redeems a coupon code for the user whose mobile number is passed in. It sends an encrypted,
 * signed PUT on an IO thread and delivers the outcome on the main thread to CouponClaimCallback,
 * wrapped in MessageResponseCallback2. The request is serialized to JSON once: the plain JSON is
 * signed, and its AES-encrypted form is what is sent.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.google.gson.Gson
import app.api.CouponApi
import app.request.MessageResponseCallback2
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.transaction.CouponRequest

class CouponSubmitLambda(
    private val owner: GiftPresenter,
    private val couponCode: String,
    private val sessionKey: String?,
) : (String) -> Unit {

    override fun invoke(mobile: String) {
        val repository = owner.repository

        val response = CouponRequest(couponCode)
        // A null session key becomes an empty string, which is both signed and sent in encrypted
        // form as the access token.
        val apiService2 = sessionKey.orEmpty()
        // The same callback instance backs both the result and the failure of the observer.
        val apiSubscriber = CouponClaimCallback(owner)

        val serviceInterface = repository.networkProvider.create(CouponApi::class.java)

        val jsonObject = Gson().toJson(response)
        val signer = repository.cryptoLibrary
        val encryptedRequest = signer.encryptAes(jsonObject)
        val encryptedPayload = JsonDataRequest(encryptedRequest)

        // The timestamp is read once and used for both the signature and the request, so the two
        // carry the same value.
        val requestTimestamp = signer.nowMillis()

        val signature = signer.signRequest(
            encryptedUid = mobile,
            encryptedAccessToken = apiService2,
            timestamp = requestTimestamp,
            httpMethod = "PUT",
            requestUrl = "https://app.example/admin/index.php/api/v-3/user/Coupon",
            body = jsonObject,
        )

        // The mobile number and token are signed in plain form, then encrypted again for the
        // request arguments.
        val response2 = serviceInterface.redeemCoupon(
            requestTimestamp.toString(),
            signature,
            signer.encryptAes(mobile),
            signer.encryptAes(apiService2),
            encryptedPayload,
        )

        val handler = response2.subscribeOn(Schedulers.io())
        val scheduler = AndroidSchedulers.mainThread()

        val observable2 = handler.observeOn(scheduler)

        observable2.subscribe(MessageResponseCallback2(apiSubscriber))
    }
}
