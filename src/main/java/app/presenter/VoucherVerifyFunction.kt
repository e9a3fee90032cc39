/*
 * Verifies a voucher purchase once a key is available. invoke serializes the request to JSON and
 * sends it encrypted inside a JsonDataRequest. It signs a PUT to the voucher's verify URL and runs
 * the call on the IO scheduler, observing on the main thread. The outcome goes through
 * RecordResponseCallbackSecond to a PurchaseKeyCallback.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.VoucherApi
import app.request.RecordResponseCallbackSecond
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.giftcard.VoucherVerifyRewardRequest

class VoucherVerifyFunction(
    private val presenter: VoucherRedeemAction,
    private val voucherId: String,
    private val request: VoucherVerifyRewardRequest,
    private val message: String?
) : (String) -> Unit {

    override fun invoke(key: String) {
        val repository = presenter.repository
        // message, or an empty string when null, is the second value used for signing, and it is
        // also sent encrypted.
        val branchId = message.orEmpty()
        val callback = PurchaseKeyCallback(presenter)

        val api = repository.networkProvider.create(VoucherApi::class.java)
        val jsonBody = Gson().toJson(request)
        val signer = repository.cryptoLibrary
        // the body is sent encrypted, the signature is made over the plain json
        val body = JsonDataRequest(signer.encrypt(jsonBody))
        // voucherId appears both in the signed URL and as the call's first argument, so the two
        // must stay in step.
        val url = "https://backend.example/admin/index.php/api/v-3/user/Vouchers/verify_purchase/" + voucherId
        val timestamp = signer.currentTimestamp()
        // This timestamp value is both signed here and sent as text in the call below.
        val signature = signer.sign(key, branchId, timestamp, "PUT", url, jsonBody)
        val call = api.verifyPurchase(
            voucherId,
            timestamp.toString(),
            signature,
            signer.encrypt(key),
            signer.encrypt(branchId),
            body
        ).subscribeOn(Schedulers.io())
        val observed = call.observeOn(AndroidSchedulers.mainThread())
        observed.subscribe(RecordResponseCallbackSecond(callback))
    }
}
