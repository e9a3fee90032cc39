/*
 * For the home screen, passes only the businesses list of a PartnerNameModel to
 * onCampaignListLoaded; the campaigns are not passed. Other response types are ignored. Errors
 * show the message only while the view is active, and onComplete does nothing.
 */
package app.presenter

import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.jsonPojo.business.BusinessCampaignItem
import com.obroren.daali.model.PartnerNameModel
import app.callbacks.ResponseCallback
import app.utils.AppUtils

class PartnerNameCallback(private val owner: HomePresenter) : ResponseCallback {
    override fun onSuccess(data: Any) {
        val response: Any = data
        if (response is RecordResponse<*>) {
            run {
                val model: PartnerNameModel = response.records as PartnerNameModel
                // The loading state is not touched on this path.
                owner.view.onCampaignListLoaded(model.businesses as List<BusinessCampaignItem>)
            }
        }
    }

    override fun onError(message: String?) {
        if (owner.view.isActive()) AppUtils.showMessage(owner.view.getViewContext(), message ?: "")
    }

    override fun onComplete() {}
}
