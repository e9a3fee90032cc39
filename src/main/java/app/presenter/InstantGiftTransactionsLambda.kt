/*
 * Fetches one page of instant gift card transactions for the given used value, search text and
 * current row. The request is signed with the user id passed in as the argument, runs on the io
 * scheduler and is observed on the main thread. A DealVoucherCallback is stored on the repository
 * before subscribing. The repository's success and error handlers consume the reply, and the
 * subscription is kept in repository.disposables.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import app.request.IndexedConsumer
import data.SwitchingConsumer
import data.TransactionsSuccessHandler
import app.api.TransactionsApi
import data.TransactionsErrorHandler

/**
 * Sends a signed GET for the instant gift card transactions page and keeps the
 * resulting subscription on the repository.
 */
internal class InstantGiftTransactionsLambda(
    private val presenter: GiftSearchPresenter,
    private val used: Int,
    private val searchText: String,
    private val currentRow: Int,
    private val accessToken: String?
) : Function1<Any?, Any> {
    override fun invoke(p: Any?): Any {
        val userId = p as String
        val repository = presenter.repository
        val token = accessToken ?: ""
        val callback = DealVoucherCallback(presenter, currentRow)
        val api = repository.networkProvider.create(TransactionsApi::class.java)
        repository.callback = callback
        val signer = repository.cryptoLibrary
        val timestamp = signer.timestamp()
        // The signed query repeats the three values passed as arguments below. For example,
        // used=1, searchText "ab" and currentRow=20 give "?used=1&search=ab&current_row=20".
        // Changing either side alone makes the signature cover different values from those sent.
        val query = "?used=$used&search=$searchText&current_row=$currentRow"
        val url = "https://api.example/admin/index.php/api/v-3/user/InstantGiftCards/transactions" + query
        val signature = signer.createSignature(userId, token, timestamp, "GET", url, "")
        val single = api.getInstantGiftCardTransactions(
            timestamp.toString(),
            signature,
            signer.encrypt(userId),
            signer.encrypt(token),
            used,
            searchText,
            currentRow
        ).subscribeOn(Schedulers.io())
        val observed = single.observeOn(AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver(
            IndexedConsumer(TransactionsSuccessHandler(repository), 2),
            SwitchingConsumer(TransactionsErrorHandler(repository), 2)
        )
        observed.subscribe(observer)
        // The observer is also a Disposable, so storing it lets the repository dispose of this
        // request. Each call replaces whatever was stored before.
        repository.disposables = observer
        return Unit
    }
}
