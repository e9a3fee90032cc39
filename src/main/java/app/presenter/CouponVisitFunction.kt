/*
 * Sends a signed PUT that records a visit to one coupon. invoke receives one token, while the
 * constructor's token may be null and is then sent as an empty string.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.PartnerApi
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.business.CouponVisitRequest
import app.request.CouponVisitHandler

/**
 * No callback is built. The result goes to empty callbacks, so the view gets no loading change or
 * error message from this call.
 */
class CouponVisitFunction(private val presenter: VoucherPresenter, private val couponId: String, private val token: String?) : (String) -> Unit {
    override fun invoke(tok: String) {
        val repository = presenter.repository
        val tokenOrEmpty = token ?: ""
        val api = repository.networkProvider.create(PartnerApi::class.java)
        val jsonBody = Gson().toJson(CouponVisitRequest(couponId))
        val signer = repository.cryptoLibrary
        // The body goes out encrypted, but the signature below is computed over the plain JSON.
        val dataRequest = JsonDataRequest(signer.encrypt(jsonBody))
        // One timestamp is both signed and passed to the call, so the two always match.
        val time = signer.timestamp()
        val signature = signer.sign(tok, tokenOrEmpty, time, "PUT",
                "https://backend.example/app-admin/index.php/api/v-3/user/Partner/visit_coupon", jsonBody)
        val response = api.recordCouponVisit(time.toString(), signature, signer.encrypt(tok), signer.encrypt(tokenOrEmpty), dataRequest).subscribeOn(Schedulers.io())
        val observed = response.observeOn(AndroidSchedulers.mainThread())
        val handler = CouponVisitHandler
        // The error consumer in subscribe keeps RxJava from sending the failure to its global
        // error handler. CouponVisitHandler still receives it through doOnError.
        observed.doOnError { handler.invoke(it) }.subscribe({ }, { })
    }
}
