package app.presenter

import app.api.PartnerApi
import app.request.BankAccountResultWrapper
import app.request.ErrorMessageHandler
import app.request.RecordResponseObserver3

class PartnerReportsFunction(
    private val presenter: BusinessListPresenter,
    private val branchId: String?
) : (String) -> Unit {

    override fun invoke(key: String) {
        val repository = presenter.repository
        // A null branchId is signed and sent as an empty string.
        val branch = branchId.orEmpty()
        val callback = GiftCardReportCallback(presenter)

        val api = repository.retrofit.b(PartnerApi::class.java)
        val signer = repository.signer
        val timestamp = signer.currentTimestamp()
        // A GET with no body, so the signature covers an empty body string.
        val signature = signer.sign(
            key,
            branch,
            timestamp,
            "GET",
            "https://backend.example/admin/index.php/api/v-3/user/Partner/reports",
            ""
        )
        // Key and branch go encrypted; the signature used their plain values.
        val call = api.getReports(
            timestamp.toString(),
            signature,
            signer.encrypt(key),
            signer.encrypt(branch)
        ).c(uh.a_2.a)
        val observed = qh.e_2(call, hh.a_2.a())
        // Results reach GiftCardReportCallback, where an unauthorized reply does nothing.
        qh.b_2(observed, BankAccountResultWrapper(ErrorMessageHandler(callback), 0))
            .a(RecordResponseObserver3(callback))
    }
}
