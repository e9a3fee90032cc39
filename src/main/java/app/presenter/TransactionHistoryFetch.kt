/*
 * Builds a signed GET for one history page from the string argument and the session token. It
 * stores a PurchaseHistoryCallback on the repository and subscribes a single-shot observer whose
 * success and error handlers are built around that repository. The observer is then kept as the
 * repository's disposable.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import app.api.TransactionsApi
import app.crypto.signing.RequestSigner
import app.request.ErrorFunctionDelegate
import app.request.ErrorReferenceHandler
import app.request.FunctionCallbackWrapper
import app.request.HistoryDataFunction

/** Fetches a page of the instant gift card transaction history. */
class TransactionHistoryFetch(
    private val presenter: GiftCardDetailPresenter,
    private val page: Int,
    private val token: String?,
) : (String) -> Unit {

    override fun invoke(p1: String) {
        val p = p1
        val a1 = presenter
        val c1 = a1.repository
        val s1 = token ?: ""
        val o3 = PurchaseHistoryCallback(a1, page)
        // Set before subscribing, because the handlers below are given the repository, not this
        // callback.
        c1.callback = o3
        val expiry = RequestSigner.expiryMillis()
        // For page 20 the signed URL ends in ?current_row=20. The page is also the request
        // argument, so both carry the same value.
        val apiUrl = StringBuilder()
            .append("https://api.example/admin/index.php/api/v-3/user/InstantGiftCards/transactions_history")
            .append("?current_row=$page")
            .toString()
        // A GET signs an empty string as its body.
        val signature = RequestSigner.signRequest(p, s1, expiry, "GET", apiUrl, "")
        // This uses networkCacheProvider, not the networkProvider used by the PUT requests in this
        // package.
        val api = c1.networkCacheProvider.create(TransactionsApi::class.java)
        val response = api.getInstantGiftCardHistory(
            expiry.toString(),
            signature,
            RequestSigner.encryptAes(p),
            RequestSigner.encryptAes(s1),
            page,
        )
        val subscribeOn = response.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver(
            FunctionCallbackWrapper(HistoryDataFunction(c1), 2),
            ErrorFunctionDelegate(ErrorReferenceHandler(c1), 2),
        )
        subscribeOn.subscribe(observer)
        // Stored after subscribe, so the running request can later be disposed through the
        // repository.
        c1.disposable = observer
    }
}
