/*
 * Marks the voucher with the given transaction id as used by sending a signed PUT, with the invoke
 * argument as the token. The token, user id, timestamp, method and URL are signed. The token and
 * user id are then encrypted and passed to markUsed with the id, the timestamp and the signature.
 * The call runs on the io scheduler, and its result reaches a SettingsCallback through
 * CreatedOrUnauthorizedObserver on the main thread.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.VoucherApi
import app.crypto.signing.RequestSigner
import app.request.RequestRepository
import app.request.CreatedOrUnauthorizedObserver

class VoucherMarkUsedRequest(
    private val presenter: GiftSearchPresenter,
    private val transactionId: String,
    private val userId: String?
) : (String) -> Unit {

    override fun invoke(it: String) {
        val repository: RequestRepository = presenter.repositoryVoucher
        // A null user id becomes an empty string, both in the signature and in the encrypted
        // value.
        val user: String = userId ?: ""
        val callback = SettingsCallback(presenter)
        val id: String = transactionId

        val api: VoucherApi = repository.networkProvider.create(VoucherApi::class.java)
        // The id placed in the signed URL is the same one passed to markUsed, so the signature
        // covers the voucher being marked.
        val url: String = "https://api.example/app-admin/index.php/api/v-3/user/Vouchers/mark_used/$id"

        val signer: RequestSigner = repository.cryptoLibrary
        val timestamp: Long = signer.timestamp()
        // The body argument is empty because markUsed is given no request body.
        val signature: String = signer.sign(it, user, timestamp, "PUT", url, "")

        val call = api.markUsed(
            id,
            timestamp.toString(),
            signature,
            signer.encrypt(it),
            signer.encrypt(user)
        ).subscribeOn(Schedulers.io())

        val mainThread = AndroidSchedulers.mainThread()

        val observed = call.observeOn(mainThread)

        observed.subscribe(CreatedOrUnauthorizedObserver(callback))
    }
}
