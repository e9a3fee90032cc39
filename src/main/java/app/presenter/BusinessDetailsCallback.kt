/*
 * Passes a business-details result to the voucher presenter's view. A BusinessDetailsDataModel is
 * handed on, an error becomes a toast, and completion sends the view to sign-in.
 */
package app.presenter

import app.util.AppUtils
import com.obroren.daali.model.BusinessDetailsDataModel
import app.response.ResponseCallback

class BusinessDetailsCallback(
    private val owner: VoucherPresenter,
) : ResponseCallback {

    override fun onSuccess(data: Any) {
        // Any other result type is ignored, and the loading indicator stays on.
        if (data is BusinessDetailsDataModel) {
            owner.view.setLoading(false)
            owner.view.onBusinessDataLoaded(data)
        }
    }

    override fun onError(message: String?) {
        owner.view.setLoading(false)
        if (owner.view.isActive()) AppUtils.showToast(owner.view.getViewContext(), message ?: "")
    }

    override fun onComplete() {
        owner.view.setLoading(false)
        owner.view.onSignInClicked()
    }
}
