/*
 * Handles a lead session request for the accounts presenter. Success takes the LeadSession from
 * the response data and asks the view to open its redirect URL. Cancel and error both stop loading
 * and show a toast, cancel when the view is active and error when it is attached.
 */
package app.presenter

import app.callbacks.SaltEdgeResponseCallback
import app.util.AppUtils
import com.obroren.daali.jsonPojo.saltEdge.LeadSession
import com.obroren.daali.jsonPojo.saltEdge.SEBaseResponse

class SaltEdgeCallback(val presenter: AccountsPresenter) : SaltEdgeResponseCallback {
    override fun onCancel() {
        val view=presenter.view
        view.setLoading(false)
      if (view.isActive()) AppUtils.showToast(view.getViewContext(),"")
    }

    override fun onError(message: String) {
        presenter.view.setLoading(false)
        if (presenter.view.isAttached()) {
            AppUtils.showToast(presenter.view.getViewContext(), message)
        }
    }

    override fun onSuccess(response: SEBaseResponse<*, *>) {
        val session=response.data as LeadSession
       presenter.view.setLoading(false)
        presenter.view.openRedirectUrl(session.redirectUrl)

    }

}
