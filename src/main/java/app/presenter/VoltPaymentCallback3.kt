/*
 * Turns a payment intent response into view updates. Success shows the intent only when the
 * records are a VoltPaymentIntentModel. Errors show a message while the view is active, and
 * completion is treated as an expired session.
 */
package app.presenter

import app.callback.ResponseCallback
import app.util.AppUtils
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.VoltPaymentIntentModel

class VoltPaymentCallback3(val presenter: GiftCardPresenter3) : ResponseCallback {

    override fun onSuccess(data: Any) {

        val response = data as RecordResponse<*>
        // For any other records type nothing happens, and the loading state stays as it was.
        if (response.records is VoltPaymentIntentModel) {
            val model = response.records

            presenter.view.setLoading(false)
            presenter.view.showPaymentIntent(model as VoltPaymentIntentModel)
        }
    }

    override fun onError(errorMsg: String?) {

        if (presenter.view.isViewActive()) {
            AppUtils.showError(presenter.view.getViewContext(), errorMsg ?: "")
        }

        presenter.view.setLoading(false)
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.onSessionExpired()
    }

}
