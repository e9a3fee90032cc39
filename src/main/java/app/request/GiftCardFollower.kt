/*
 * Sends a signed PUT request that marks a gift card as favourite. The request object is serialized
 * to JSON and AES-encrypted into the body. The signature covers token, secret key, a time value,
 * the method, the endpoint and the plaintext JSON. Token and secret key are then each encrypted
 * and sent as separate arguments. The call runs on the io scheduler, and FollowResponseObserver
 * reports the outcome.
 */
package app.request

import app.api.InstantGiftCardApi
import app.crypto.signing.RequestSigner
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.giftcard.GiftCardFollowRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import retrofit2.Retrofit
import callback.ResponseCallback
import mainthread.Schedulers
import subscription.Disposable

class GiftCardFollower(val cryptoLibrary: RequestSigner, val networkProvider: Retrofit, val networkCacheProvider : Retrofit) {
    lateinit var disposable: Disposable
    var callback: ResponseCallback? = null

    fun dispose(){
        // The isInitialized check avoids UninitializedPropertyAccessException when dispose is
        // called before disposable has been assigned.
        if(::disposable.isInitialized && !disposable.isDisposed){
            disposable.dispose()
        }
    }

    fun followGiftCard(giftCardFollow: GiftCardFollowRequest, token: String, secretKey : String, responseCallback: ResponseCallback){
        val api = networkProvider.create(InstantGiftCardApi::class.java)
        //create data
        val parameters = Gson().toJson(giftCardFollow)
        // data is reused later, first for the encrypted token and then for the encrypted secret
        // key. That is why the body is wrapped in dataRequest right away.
        var data = cryptoLibrary.encryptAes(parameters)
        val dataRequest = JsonDataRequest(data)

        //create headers
        val currentTime = cryptoLibrary.expiryMillis()
        val signature = cryptoLibrary.signRequest(token,secretKey, currentTime,  "PUT",
            "https://shop.example/admin-panel/index.php/api/v-3/user/InstantGiftCards/favourite", parameters)
        token.let {
            data = cryptoLibrary.encryptAes(it)
        }
        val tokenRequest = data
        secretKey.let {
            data = cryptoLibrary.encryptAes(it)
        }
        val secretKeyRequest = data
        //make api request
        val scheduledRequest = api.favouriteInstantCard(currentTime.toString(), signature, tokenRequest,secretKeyRequest, dataRequest)
            .subscribeOn(Schedulers.io())
        // Results are delivered on the main thread. Stream errors go to FollowResponseObserver.
        scheduledRequest.observeOn(AndroidSchedulers.mainThread())
            .subscribe(FollowResponseObserver(responseCallback))
    }
}
