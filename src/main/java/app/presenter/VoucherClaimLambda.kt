package app.presenter

import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.transaction.VoucherClaimRequest
import data.RoutingConsumer
import data.VoucherClaimObserver
import data.VoucherClaimResponseHandler
import hi.Function1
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
        // The argument must be the user id string; any other type throws ClassCastException.
        val userId = p as String
        val repository = presenter.voucherRepository
        val token = accessToken ?: ""
        val callback = ClaimOfferCallback(presenter)
        val api = repository.apiClient.create(VoucherApi::class.java)
        // The body carries only the cashback id.
        val jsonBody = Gson().toJson(VoucherClaimRequest(cashbackId))
        val signer = repository.signer
        val request = JsonDataRequest(signer.encrypt(jsonBody))
        // The same timestamp goes into the signature and the header sent below.
        val timestamp = signer.timestamp()
        // This PUT is signed over an empty body string, even though the encrypted JSON is still
        // sent.
        val signature = signer.createSignature(
            userId, token, timestamp, "PUT",
            "https://api.example/admin/index.php/api/v-3/user/Vouchers/voucher_claim", ""
        )
        val single = api.claimVoucher(
            timestamp.toString(),
            signature,
            signer.encrypt(userId),
            signer.encrypt(token),
            request
        ).c(uh.a_2.a)
        val observed = qh.e_2(single, hh.a_2.a())
        qh.b_2(observed, RoutingConsumer(VoucherClaimResponseHandler(callback), 6))
            .a(VoucherClaimObserver(callback))
        return Unit
    }
}
