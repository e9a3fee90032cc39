/*
 * Delivers one page of campaigns to CampaignPresenter2's view, either replacing or appending it
 * according to loadMode, then updates pagination; errors show a toast only while the view is
 * active.
 */
package app.presenter

import app.util.AppUtils
import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.CampaignModel
import app.network.ResponseCallback

class CampaignPageCallback(val presenter: CampaignPresenter2, val loadMode: Int) : ResponseCallback {

    override fun onSuccess(data: Any) {

        presenter.view.showLoading(false)
        val response = data as RecordResponseList<*>
        val offers = response.records

        // Mode 0 replaces the shown list; any other value, e.g. 1, appends this page to it.
        if (loadMode == 0) {
            presenter.view.showCampaigns(offers as List<CampaignModel>)

        } else {
            presenter.view.appendCampaigns(offers as List<CampaignModel>)
        }

        presenter.view.updatePagination(response.pagination)
    }

    override fun onError(error: String?) {

        presenter.view.showLoading(false)
        if (presenter.view.isActive()) {
            AppUtils.showToast(presenter.view.getViewContext(), error ?: "")
        }
    }

    override fun onComplete() {
        presenter.view.showLoading(false)
        presenter.view.onRequestComplete()
    }
}
