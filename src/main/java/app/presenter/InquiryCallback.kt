/*
 * Shows inquiry details and keeps the presenter's inquiryStatus in step with the last inquiry
 * received.
 */
package app.presenter

import com.obroren.daali.model.InquiryModel
import app.util.AppUtils
import app.response.ResponseCallback

class InquiryCallback(
    private val presenter: InquiryPresenter
) : ResponseCallback {

    override fun onComplete() {
        presenter.view.setLoading(false)
        // Completion resets presenter state after clearing loading.
        presenter.reset()
    }

    override fun onError(message: String?) {
        presenter.view.setLoading(false)
        if (presenter.view.isActive()) {
            AppUtils.showToast(presenter.view.getViewContext(), message ?: "")
        }
    }

    override fun onSuccess(response: Any) {
        presenter.view.setLoading(false)
        // A response that is not an InquiryModel is ignored after loading is cleared.
        if (response is InquiryModel) {
            // The status is stored before the details are shown, so view code reading the
            // presenter during display sees the new value.
            presenter.inquiryStatus = response.status
            presenter.view.showInquiryDetails(response)
        }
    }

}
