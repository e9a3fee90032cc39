/*
 * Claims a gift card through LuckySpinApi when invoked with a token. The gift card id is wrapped
 * in a SpinGiftCardRequest and serialized with Gson. That JSON is AES-encrypted into a
 * JsonDataRequest body and also signed together with the token, session, expiry, PUT method and
 * endpoint. GiftResultCallback passes the result to GiftCardSpinCallback on the main thread.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.LuckySpinApi
import app.request.GiftResultCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.spin.SpinGiftCardRequest

class SpinGiftCardLambda(
    val owner: RepositoryPresenter5,
    val giftCardId: String,
    val sessionToken: String?
) : (String) -> Unit {
    override fun invoke(token: String) {
        val spinApi =
            owner.repository.networkProvider.create(LuckySpinApi::class.java)
        // A null session token becomes an empty string, and that value is used for both the
        // signature and the encrypted header.
        val session = sessionToken ?: ""
        val callback = GiftCardSpinCallback(owner)
        // The signature is computed over this plain JSON while the body carries its encrypted
        // form, so any change to the request fields affects both.
        val json = Gson().toJson(SpinGiftCardRequest(giftCardId))
        val request = JsonDataRequest(owner.repository.cryptoLibrary.encryptAes(json))
        val expiry = owner.repository.cryptoLibrary.expiryMillis()
        val signature = owner.repository.cryptoLibrary.signRequest(
            token, session, expiry, "PUT",
            "https://api.example/admin/index.php/api/v-3/user/LuckySpin/giftCard", json
        )
                spinApi.claimGiftCard(
                    expiry.toString(),
                    signature,
                    owner.repository.cryptoLibrary.encryptAes(token),
                    owner.repository.cryptoLibrary.encryptAes(session),
                    request
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
            GiftResultCallback(callback)
        )
    }
}
