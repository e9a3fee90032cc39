/*
 * Marks a gift voucher transaction as used through a signed PUT with no body. The outcome goes to
 * TransactionUsedCallback, which hides loading and refreshes the view on success.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.GiftVoucherApi
import app.request.CreatedOrUnauthorizedObserver

class MarkVoucherUsedFunction(private val presenter: GiftSearchPresenter, private val transactionId: String, private val token: String?) : (String) -> Unit {
    override fun invoke(tok: String) {
        val repository = presenter.repository
        val tokenOrEmpty = token ?: ""
        val callback = TransactionUsedCallback(presenter)
        val api = repository.networkProvider.create(GiftVoucherApi::class.java)
        // The transactionId is part of the signed URL and is also an argument to markVoucherUsed,
        // so both must name the same id.
        val url = "https://backend.example/app-admin/index.php/api/v-3/user/GiftVouchers/mark_used/" + transactionId
        val signer = repository.cryptoLibrary
        val time = signer.timestamp()
        val signature = signer.sign(tok, tokenOrEmpty, time, "PUT", url, "")
        val response = api.markVoucherUsed(transactionId, time.toString(), signature, signer.encrypt(tok), signer.encrypt(tokenOrEmpty)).subscribeOn(Schedulers.io())
        val observed = response.observeOn(AndroidSchedulers.mainThread())
        observed.subscribe(CreatedOrUnauthorizedObserver(callback))
    }
}
