/*
 * Submits the inquiry through the presenter's repository for the given user id, sending a null
 * extra as empty text; VoucherMessageCallback handles the reply.
 */
package app.presenter

import com.obroren.daali.jsonPojo.inquiry.InquiryRequest

internal class InquiryAction(
    private val presenter: RepositoryPresenter6,
    private val request: InquiryRequest,
    private val extra: String?
) : Function1<String, Unit> {
    override fun invoke(userId: String) {
        presenter.repository.submitInquiry(
            request,
            userId,
            extra ?: "",
            VoucherMessageCallback(presenter)
        )
    }
}
