/*
 * Loads a page of gift card transactions filtered by the used flag and search text, starting at
 * the given row. It signs a GET for the URL with its query string and sends the call through the
 * cache-backed network provider. The callback is kept on the gift card repository as
 * repo.callback, and the subscription as repo.dataStore. Results pass through
 * RecordDataResponseFunction and SevenWayDispatchConsumer, errors through OnErrorReference, and
 * all three are bound to the repository.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import app.api.TransactionsApi
import app.request.FunctionConsumer
import app.request.RecordDataResponseFunction
import app.request.SevenWayDispatchConsumer
import app.repository.OnErrorReference

/**
 * Fetches a page of gift card transactions.
 */
class GiftCardTransactionsLambda(
    private val owner: GiftSearchPresenter,
    private val used: Int,
    private val search: String,
    private val row: Int,
    private val sessionKey: String?,
) : (String) -> Unit {

    override fun invoke(mobile: String) {
        val repo = owner.repositoryGiftCard
        val apiService2 = sessionKey.orEmpty()

        // The row is also the callback's mode: GiftTransactionsCallback shows the voucher list
        // only when it is 0, and otherwise shows a deal voucher. So any later page is shown
        // through showDealVoucher.
        val callback = GiftTransactionsCallback(owner, row)
        // The callback is stored on the repository instead of being given to the observer; the
        // consumers below receive only the repository.
        repo.callback = callback

        val signer = repo.cryptoLibrary
        val requestTimestamp = signer.nowMillis()

        // Values go in unencoded and must match those passed to getGiftCardTransactions. For
        // example, used 1, search "ab" and row 20 give "?used=1&search=ab&current_row=20".
        val queryString = "?used=" + used + "&search=" + search + "&current_row=" + row
        val requestUrl = "https://app.example/admin/index.php/api/v-3/user/GiftCards/transactions" + queryString

        val signature = signer.signRequest(
            encryptedUid = mobile,
            encryptedAccessToken = apiService2,
            timestamp = requestTimestamp,
            httpMethod = "GET",
            requestUrl = requestUrl,
            body = "",
        )

        val interfaceService = repo.networkCacheProvider.create(TransactionsApi::class.java)
        val encryptedPhone = signer.encryptAes(mobile)
        val encryptedAccessToken = signer.encryptAes(apiService2)

        val response = interfaceService.getGiftCardTransactions(
            requestTimestamp.toString(),
            signature,
            encryptedPhone,
            encryptedAccessToken,
            used,
            search,
            row,
        )

        val handler2 = response.subscribeOn(Schedulers.io())
        val observer = AndroidSchedulers.mainThread()

        val observable = handler2.observeOn(observer)

        val consumer = RecordDataResponseFunction(repo)
        val consumer2 = SevenWayDispatchConsumer(consumer, 1)
        val consumer3 = FunctionConsumer(OnErrorReference(repo), 0)

        val disposable = ConsumerSingleObserver(consumer2, consumer3)
        observable.subscribe(disposable)

        // The disposable is kept on the repository and replaces any earlier one stored there.
        repo.dataStore = disposable
    }
}
