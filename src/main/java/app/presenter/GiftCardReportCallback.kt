package app.presenter

import app.callbacks.ResponseCallback
import app.utils.AppUtils
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.GiftCardReportModel

class GiftCardReportCallback(
    private val managerPresenter: BusinessListPresenter,
) : ResponseCallback {

    override fun onSuccess(result: Any) {
        // A result of any other type is ignored without a message.
        if (result is RecordResponse) {
            val models = result.records
            // records must already be a GiftCardReportModel, or the cast throws.
            val rewardReportModel = models as GiftCardReportModel

            managerPresenter.view.rewardsList(rewardReportModel)
        }
    }

    override fun onFailure(message: String) {
        managerPresenter.view.apply {
            if (isPermitted) {
                AppUtils.showSnackMessage(context, message)
            }
        }
    }

    /**
     * Does nothing here: no logout and no message.
     */
    override fun onUnauthorized() {}
}
