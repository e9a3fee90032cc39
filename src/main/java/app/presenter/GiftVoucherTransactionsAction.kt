/*
 * Runs one page of the gift voucher transactions request once invoke is given an access token. It
 * builds a DealVoucherCallback2 for the voucher type and start row, installs it as the
 * repository's callback, signs a GET over the full URL including the query string, and calls the
 * API with the same filter values passed separately. The response is observed on the main thread
 * by an observer whose success and failure consumers both wrap the repository.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import app.api.TransactionsApi
import app.crypto.signing.RequestSigner
import app.request.DataResponseFunction
import app.request.ErrorReferenceFunction
import app.request.IndexedConsumer
import app.request.FunctionCallbackWrapper

class GiftVoucherTransactionsAction(
    val owner: GiftSearchPresenter,
    val voucherType: String,
    val usedFilter: Int,
    val searchText: String,
    val startRow: Int,
    val token: String?
) : (String) -> Any? {

    override fun invoke(accessToken: String): Any? {
        val repository = owner.repository
        val loadCallback = DealVoucherCallback2(owner, voucherType, startRow)

        val usedStatus = usedFilter
        val search = searchText
        val offset = startRow
        val fee = repository.networkCacheProvider.create(TransactionsApi::class.java)
        // Set before subscribing, so the callback is in place before the repository-wrapped
        // consumers can receive anything.
        repository.callback = loadCallback

        val expiry = RequestSigner.expiryMillis()
        // A null token is signed and sent as an empty string.
        val secondaryToken = token ?: ""
        // Example: usedFilter 1, searchText "abc", startRow 20 gives
        // "?used=1&search=abc&current_row=20".
        val queryParams = "?used=$usedStatus&search=$search&current_row=$offset"
        val url = "https://api.example/admin/index.php/api/v-3/user/GiftVouchers/transactions/$voucherType$queryParams"


        // GET has no body, so the signature covers an empty string; the signed query string and
        // the separate used, search and offset arguments come from the same values.
        val signedHeader = RequestSigner.signRequest(accessToken, secondaryToken, expiry, "GET", url, "")
        val expiryStr = expiry.toString()
        val encryptedAccessToken = RequestSigner.encryptAes(accessToken)
        val encryptedSecToken = RequestSigner.encryptAes(secondaryToken)
        val singleApi = fee.getGiftVoucherTransactions(voucherType, expiryStr, signedHeader, encryptedAccessToken, encryptedSecToken, usedStatus, search, offset)

        val subscribeOnObs = singleApi.subscribeOn(Schedulers.io())
        val mainThreadScheduler = AndroidSchedulers.mainThread()
        val mainThreadObs = subscribeOnObs.observeOn(mainThreadScheduler)

        val successConsumer = FunctionCallbackWrapper(DataResponseFunction(repository), 0)
        val failureConsumer = IndexedConsumer(ErrorReferenceFunction(repository), 1)
        val observer = ConsumerSingleObserver(successConsumer, failureConsumer)
        mainThreadObs.subscribe(observer)
        // Kept so the repository can dispose the running request
        repository.disposables = observer
        return Unit
    }
}
