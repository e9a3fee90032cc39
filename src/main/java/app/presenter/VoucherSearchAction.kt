/*
 * Runs one page of the voucher search when invoke receives the access token: the search text and
 * row go into a signed GET URL and, separately, into the API call, and the result reaches
 * RecordListCallback3 on the main thread.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.VoucherApi
import app.crypto.signing.RequestSigner
import app.request.RecordListObserver2

class VoucherSearchAction(
    val owner: RepositoryPresenter3,
    val searchText: String,
    val currentRow: Int,
    val secondaryToken: String?
) : (String) -> Unit {

    override fun invoke(token: String) {
        val callback = RecordListCallback3(owner, currentRow)
        val api = owner.repository.networkCacheProvider.create(VoucherApi::class.java)

        // For searchText "abc" and currentRow 40 the query is "?search=abc&current_row=40"; this
        // exact string is what gets signed.
        val url = "https://api.example/admin/index.php/api/v-3/user/Vouchers" +
                "?search=$searchText&current_row=$currentRow"

        val expiry = RequestSigner.expiryMillis()
        // This local shadows the constructor property, so a null token becomes an empty string for
        // both signing and encryption.
        val secondaryToken = secondaryToken ?: ""

        // Sign the request, then send both tokens encrypted
        val signedHeader = RequestSigner.signRequest(token, secondaryToken, expiry, "GET", url, "")
        val expiryStr = expiry.toString()
        val encryptedAccessToken = RequestSigner.encryptAes(token)
        val encryptedSecToken = RequestSigner.encryptAes(secondaryToken)
        val singleApi = api.getVouchers(expiryStr, signedHeader, encryptedAccessToken, encryptedSecToken, searchText, currentRow)

        val subscribeOnObs = singleApi.subscribeOn(Schedulers.io())
        val mainThreadScheduler = AndroidSchedulers.mainThread()
        val mainThreadObs = subscribeOnObs.observeOn(mainThreadScheduler)
        mainThreadObs.subscribe(RecordListObserver2(callback))

        return Unit
    }
}
