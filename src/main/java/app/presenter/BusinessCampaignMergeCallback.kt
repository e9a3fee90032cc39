/*
 * Shows the partner names on the accounts screen. When the response is a RecordResponse, it stops
 * the loading state and joins the businesses and campaigns of the PartnerNameModel into one list.
 * It then sorts that list by name and hands it to the view. On error it stops loading and shows
 * the message, but only while the view is active.
 */
package app.presenter

import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.jsonPojo.business.BusinessCampaignItem
import com.obroren.daali.model.PartnerNameModel
import app.callbacks.ResponseCallback
import app.utils.AppUtils

class BusinessCampaignMergeCallback(private val owner: AccountsPresenter) : ResponseCallback {
    override fun onSuccess(data: Any) {
        val response = data
        // Any other response type is ignored, and the loading state is left as it was.
        if (response is RecordResponse<*>) {

            owner.view.setLoading(false)
            val merged: MutableList<BusinessCampaignItem> = ArrayList()
            val model = response.records as PartnerNameModel
            merged.addAll(model.businesses as List<BusinessCampaignItem>)
            // Businesses are added before campaigns, and sortedWith is stable, so a business and a
            // campaign with equal names keep that order.
            merged.addAll(model.campaigns as List<BusinessCampaignItem>)

            val data=ArrayList<BusinessCampaignItem>()
            data.addAll(merged.sortedWith(BusinessCampaignNameComparator()))

           owner. view.updatePartnerNames(data)
        }
    }

    override fun onError(message: String?) {
        if(owner. view. isActive()){
            owner. view.setLoading(false)
            AppUtils.showMessage(owner. view.getViewContext(), message ?: "")
        }
    }

    override fun onComplete() {}
}
