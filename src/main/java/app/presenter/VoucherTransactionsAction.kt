/*
 * Fetches one page of voucher transactions with a signed GET, as a function object that receives
 * the session token. It builds a VoucherListCallback, stores it in rep.view, signs the full query
 * URL with an empty body, and subscribes a ConsumerObserver whose handlers receive rep. The
 * observer is saved in rep.disposable after subscribing.
 */
package app.presenter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.TransactionsApi
import app.crypto.signing.RequestSigner
import app.request.DataResponseFunction2
import app.request.ErrorCallbackWrapper
import app.request.OnErrorReference
import app.request.SuccessCallbackWrapper
import app.rx.ConsumerObserver
import app.rx.Schedulers

class VoucherTransactionsAction(
    val parent: GiftSearchPresenter,
    val usedType: Int,
    val searchText: String,
    val currentRow: Int,
    val secondaryToken: String?): (String) -> Unit {
    override fun invoke(tokenOrSession: String): Unit {
        val rep = parent.repositoryVoucher
        val presenter = parent
        val used = usedType
        val current = currentRow
        val authCode = secondaryToken.orEmpty()
        val cb = VoucherListCallback(presenter, current)
        val search = searchText
        val api = rep.networkCacheProvider.create(TransactionsApi::class.java)
        // cb is reachable only through rep.view, since the observer's handlers receive rep, so
        // this is set before subscribing.
        rep.view = cb
        val ts = RequestSigner.expiryMillis()
        // The signed endpoint includes this query, e.g. used=1, search=abc, current_row=20 gives
        // ?used=1&search=abc&current_row=20.
        val q = "?used=$used&search=$search&current_row=$current"
        val endpoint = "https://backend.example/admin/index.php/api/v-3/user/Vouchers/transactions$q"
        // A GET has no body, so the signature is built over an empty string.
        val sign = RequestSigner.signRequest(tokenOrSession, authCode, ts, "GET", endpoint, "")
        val single = api.getVoucherTransactions(
            ts.toString(),
            sign,
            RequestSigner.encryptAes(tokenOrSession),
            RequestSigner.encryptAes(authCode),
            used,
            search,
            current
        ).subscribeOn(Schedulers.io())
        val subscriber = single.observeOn(AndroidSchedulers.mainThread())
        val observer = ConsumerObserver(
            SuccessCallbackWrapper(DataResponseFunction2(rep), 5),
            ErrorCallbackWrapper(OnErrorReference(rep), 5)
        )
        subscriber.subscribe(observer)
        rep.disposable = observer
        return Unit
    }
}
