/*
 * Fetches partner reports once a key is available. invoke signs a GET request with an empty body
 * and runs the call on the IO scheduler. The result is observed on the main thread and passed
 * through RecordResponseObserver3 to a GiftCardReportCallback on the same presenter.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.PartnerApi
import app.request.RecordResponseObserver3

class PartnerReportsFunction(
    private val presenter: HomePresenter,
    private val branchId: String?
) : (String) -> Unit {

    override fun invoke(key: String) {
        val repository = presenter.repository
        // branchId, or an empty string when null, is both signed and sent encrypted, so the same
        // value appears in each place.
        val branch = branchId.orEmpty()
        val callback = GiftCardReportCallback(presenter)

        val api = repository.networkProvider.create(PartnerApi::class.java)
        val signer = repository.cryptoLibrary
        val timestamp = signer.currentTimestamp()
        // The signature covers the key, the branch, the timestamp, the method, the full URL and
        // the empty body. That same timestamp is then sent as text.
        val signature = signer.sign(
            key,
            branch,
            timestamp,
            "GET",
            "https://backend.example/admin/index.php/api/v-3/user/Partner/reports",
            ""
        )
        val call = api.getPartnerReports(
            timestamp.toString(),
            signature,
            signer.encrypt(key),
            signer.encrypt(branch)
        ).subscribeOn(Schedulers.io())
        val observed = call.observeOn(AndroidSchedulers.mainThread())
        observed.subscribe(RecordResponseObserver3(callback))
    }
}
