/*
 * Handles the business-details response for a VoucherPresenter's view: a BusinessDetailsDataModel
 * hides loading and is delivered, other data is ignored, an error hides loading and toasts only
 * while active, and completion hides loading and calls onSignInClicked.
 */
package app.presenter

import app.callback.ResponseCallback
import app.util.AppUtils
import com.obroren.daali.model.BusinessDetailsDataModel

class BusinessDetailsCallback2(val holder: VoucherPresenter) : ResponseCallback {
    override fun onSuccess(data: Any) {
        if (data is BusinessDetailsDataModel) {
            holder.view.showLoading(false)
            holder.view.onBusinessDataLoaded(data)
        }
    }

    override fun onError(message: String?) {
        val view = holder.view
        view.showLoading(false)
        if (view.isActive()) {
            AppUtils.showToast(view.getViewContext(), message ?: "")
        }
    }

    override fun onComplete() {
        val view = holder.view
        view.showLoading(false)
        view.onSignInClicked()
    }
}
