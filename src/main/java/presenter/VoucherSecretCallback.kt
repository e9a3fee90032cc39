/*
 * Turns the client-secret reply into calls on the presenter's view: a ClientSecretModel opens the
 * payment sheet, an error may show a toast, and completion closes the screen, each of these hiding
 * loading.
 */
package presenter

import app.callback.ResponseCallback
import app.presenter.VoucherRedeemAction
import app.util.AppUtils
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.ClientSecretModel

/**
 * BuyVoucherAction's callback: a ClientSecretModel opens the payment sheet; 401 closes the screen.
 */
class VoucherSecretCallback(private val presenter: VoucherRedeemAction) : ResponseCallback {

    override fun onSuccess(data: Any) {
        // The cast throws if data is not a RecordResponse; records of any other type leave the
        // view unchanged, loading included.
        val result = data as RecordResponse<*>
        val model = result.records
        if (model is ClientSecretModel) {
            presenter.view.setLoading(false)
            presenter.view.presentPaymentSheet(model)
        }
    }

    override fun onError(message: String?) {
        if (presenter.view.isActive()) {
            AppUtils.showToast(presenter.view.getViewContext(), message ?: "")
        }
        presenter.view.setLoading(false)
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.closeScreen()
    }
}
