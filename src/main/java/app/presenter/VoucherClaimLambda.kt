/*
 * Claims a cashback voucher with a signed PUT. The user id comes in as the function argument. A
 * VoucherClaimRequest for the cashback id is turned into JSON, signed in plain form and sent
 * encrypted, with the user id and token also encrypted. The reply is observed on the main thread
 * and passed through MessageCallback to a ClaimOfferCallback for the voucher presenter.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.transaction.VoucherClaimRequest
import app.api.VoucherApi

/**
 * Sends a signed PUT that claims the cashback voucher.
 */
internal class VoucherClaimLambda(
    private val presenter: VoucherPresenter,
    private val cashbackId: String,
    private val accessToken: String?
) : Function1<Any?, Any> {
    override fun invoke(p: Any?): Any {
        val userId = p as String
        val repository = presenter.voucherRepository
        // A null access token is signed and sent as an empty string.
        val token = accessToken ?: ""
        val callback = ClaimOfferCallback(presenter)
        val api = repository.networkProvider.create(VoucherApi::class.java)
        val jsonBody = Gson().toJson(VoucherClaimRequest(cashbackId))
        val signer = repository.cryptoLibrary
        val request = JsonDataRequest(signer.encrypt(jsonBody))
        val timestamp = signer.timestamp()
        val signature = signer.createSignature(
            userId, token, timestamp, "PUT",
            "https://api.example/admin/index.php/api/v-3/user/Vouchers/voucher_claim", jsonBody
        )
        val single = api.claimVoucher(
            timestamp.toString(),
            signature,
            signer.encrypt(userId),
            signer.encrypt(token),
            request
        ).subscribeOn(Schedulers.io())
        val observed = single.observeOn(AndroidSchedulers.mainThread())
        observed.subscribe(app.request.MessageCallback(callback))
        return Unit
    }
}
