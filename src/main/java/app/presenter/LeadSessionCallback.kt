/*
 * Handles the result of a lead session request. On success it opens the LeadSession redirect URL.
 * An error shows a toast only while the view is active, and each of the three handlers sets
 * loading to false.
 */
package app.presenter

import com.obroren.daali.jsonPojo.saltEdge.LeadSession
import com.obroren.daali.jsonPojo.saltEdge.SEBaseResponse
import app.callbacks.ResponseCallback
import app.utils.AppUtils

class LeadSessionCallback(private val presenter: ProviderListPresenter) : ResponseCallback {
    override fun onSuccess(obj: Any) {
        // The cast throws if the data is not a LeadSession, and then loading stays on.
        val leadSession = (obj as SEBaseResponse<*, *>).data as LeadSession
        presenter.view.setLoading(false)
        presenter.view.openLeadSession(leadSession.redirectUrl)
    }

    override fun onError(message: String?) {
        with(presenter) {
            if (view.isActive()) AppUtils.showToast(view.getViewContext(), message ?: "")
            view.setLoading(false)
        }
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
    }
}
