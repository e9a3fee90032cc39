/*
 * Handles the partner report reply for a HomePresenter. When the result is a RecordResponse, its
 * records go to the view as a GiftCardReportModel, and any other result is ignored. Errors show a
 * snack message while the view is active, and completion does nothing.
 */
package app.presenter

import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.GiftCardReportModel
import app.callbacks.ResponseCallback
import app.utils.AppUtils

class GiftCardReportCallback(
    private val managerPresenter: HomePresenter,
) : ResponseCallback {

    override fun onSuccess(result: Any) {
        if (result is RecordResponse<*>) {
            val models = result.records
            val rewardReportModel = models as GiftCardReportModel

            managerPresenter.view.onGiftCardReportLoaded(rewardReportModel)
        }
    }

    override fun onError(message: String?) {
        managerPresenter.view.apply {
            if (isActive()) {
                AppUtils.showSnackMessage(getViewContext(), message ?: "")
            }
        }
    }

    override fun onComplete() {}
}
