package app.presenter

import app.callback.ResponseCallback
import app.util.AppUtils
import com.obroren.daali.jsonPojo.inquiry.InquiryResponseList

/**
 * [ResponseCallback] for the inquiry list of [InquiryPresenter].
 *  - onSuccess: if view active and data is InquiryResponseList → view.showInquiries(data)
 *  - onError: if view active → showToast(error)
 *  - onComplete (a 401): reset()
 */
class InquiryCallback2(
    private val presenter: InquiryPresenter
) : ResponseCallback {

    override fun onSuccess(data: Any) {
        // Inactive views and payloads of any other type are ignored without feedback.
        if (presenter.view.isActive() && data is InquiryResponseList) {
            presenter.view.let { view ->
                view.showInquiries(data)
            }
        }
    }

    override fun onError(error: String?) {
        // The toast needs a context, so nothing shows while the view is inactive.
        if (presenter.view.isActive()) {
            presenter.view.let { view ->
                AppUtils.showToast(view.getViewContext(), error ?: "")
            }
        }
    }

    override fun onComplete() {
        // reset runs on every completion, whatever the view state.
        presenter.reset()
    }
}
