/*
 * Loads the user's accounts and partner name list together once a user id is supplied, then
 * delivers the combined result on the main thread. Both requests share one timestamp and the same
 * encoded user id and extra value, but each gets its own signature over its method and URL string.
 * Single.zip with BiFunctionAdapter and ZipResponseCombiner merges the two results only after both
 * succeed, and an error from either one ends the zip. The subscriber
 * app.request.BusinessAccountsCallback wraps the presenter-level BusinessAccountsCallback.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import app.api.AccountApi
import app.api.PartnerApi
import app.adapter.BiFunctionAdapter
import app.request.ZipResponseCombiner

internal class AccountsLoadAction(
    private val presenter: TransactionPresenter,
    private val extra: String?
) : Function1<String, Unit> {
    override fun invoke(userId: String) {
        val repository = presenter.cardRepository
        // A null extra is treated as empty text, so signing and encoding always receive a non-null
        // value.
        val safeExtra = extra ?: ""
        val callback = BusinessAccountsCallback(presenter)
        val retrofit = repository.networkProvider
        val partnerApi = retrofit.create(PartnerApi::class.java)
        val signer = repository.cryptoLibrary
        // This one timestamp is signed into both signatures and sent as a string with each
        // request.
        val timestamp = signer.timestamp()
        val accountApi = retrofit.create(AccountApi::class.java)
        val accountsSignature = signer.sign(
            userId, safeExtra, timestamp, "GET",
            "https://api.example/admin/index.php/api/v-3/user/Accounts", ""
        )
        val partnersSignature = signer.sign(
            userId, safeExtra, timestamp, "GET",
            "https://api.example/admin/index.php/api/v-3/user/Partner/name_list?view_all=0", ""
        )
        val encodedUserId = signer.encode(userId)
        val encodedExtra = signer.encode(safeExtra)
        // accounts and partner names are loaded together and combined
        val single = Single.zip(
            accountApi.getAccounts(timestamp.toString(), accountsSignature, encodedUserId, encodedExtra),
            partnerApi.getPartnerNameList(timestamp.toString(), partnersSignature, encodedUserId, encodedExtra, 0),
            BiFunctionAdapter(4, ZipResponseCombiner)
        ).subscribeOn(Schedulers.io())
        single.observeOn(AndroidSchedulers.mainThread())
            .subscribe(app.request.BusinessAccountsCallback(callback))
    }
}
