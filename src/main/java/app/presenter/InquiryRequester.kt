/*
 * Submits an inquiry once a nonce is available, sending a null token as an empty string and
 * reporting through InquiryCallback3.
 */
package app.presenter

import com.obroren.daali.jsonPojo.inquiry.InquiryRequest

class InquiryRequester(
    private val presenter: TransactionPresenter,
    private val request: InquiryRequest, private val token: String?
) :
    Function1<String, Unit> {
    override fun invoke(nonce: String) {
        presenter.repository.submitInquiry(
            request, nonce, token ?: "", InquiryCallback3(presenter)
        )
    }
}
