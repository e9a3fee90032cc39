/*
 * Receives a client secret response for a gift card payment and gives its model to the view to set
 * up the payment sheet. Errors show the message as a toast, and completion calls the view's
 * presenter action hook.
 */
package app.presenter

import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.ClientSecretModel
import app.callbacks.ResponseCallback
import app.utils.AppUtils

internal class ClientSecretCallback(private val presenter: GiftCardPresenter2) : ResponseCallback {

    override fun onSuccess(data: Any) {
        val result = data as RecordResponse<*>
        // When records holds any other type, nothing happens here and the loading indicator stays
        // on.
        if (result.records is ClientSecretModel) {
            val model: ClientSecretModel = result.records as ClientSecretModel
            presenter.view.setLoading(false)
            presenter.view.initPaymentSheet(model)
        }
    }

    override fun onError(message: String?) {
        if (presenter.view.isAttached()) {
            AppUtils.showToast(presenter.view.getViewContext(), message ?: "")
        }
        presenter.view.setLoading(false)
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.onPresenterAction()
    }
}
