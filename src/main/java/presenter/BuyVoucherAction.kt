/*
 * Runs once a user id is known: it builds a PUT to the voucher's client-secret endpoint, signing
 * the plain JSON while sending it encrypted, and routes the reply through VoucherSecretCallback to
 * the presenter's view. The network call runs on RxJava's io scheduler and the callback on the
 * Android main thread, because the callback touches the view.
 */
package presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.giftcard.VoucherVerifyRewardRequest
import app.api.VoucherApi
import app.presenter.VoucherRedeemAction
import app.request.RecordResponseObserver4

/**
 * Sends a signed PUT to the voucher client_secret endpoint for [qty] of the voucher; the answer
 * goes to the view's payment sheet (deal counterpart of GiftCardSecretLambda).
 */
class BuyVoucherAction(
    private val presenter: VoucherRedeemAction,
    private val voucherId: String,
    private val qty: Int,
    private val deviceId: String?
) : (String) -> Unit {
    override fun invoke(userId: String) {
        val repository = presenter.repository
        val token = deviceId ?: ""
        val callback = VoucherSecretCallback(presenter)
        val api = repository.networkProvider.create(VoucherApi::class.java)
        val jsonBody = Gson().toJson(VoucherVerifyRewardRequest(qty))
        val signer = repository.cryptoLibrary
        val request = JsonDataRequest(signer.encrypt(jsonBody))
        val url = "https://api.example/admin/index.php/api/v-3/user/Vouchers/client_secret/" + voucherId
        // One timestamp feeds both the signature and the header.
        val timestamp = signer.timestamp()
        // The signature covers the unencrypted body and the full url ending in voucherId, while
        // the request carries the encrypted body, so both must come from the same jsonBody.
        val signature = signer.createSignature(userId, token, timestamp, "PUT", url, jsonBody)
        api.getVoucherClientSecret(
            voucherId,
            timestamp.toString(),
            signature,
            signer.encrypt(userId),
            signer.encrypt(token),
            request
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RecordResponseObserver4(callback))
    }
}
