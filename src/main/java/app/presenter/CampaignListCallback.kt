/*
 * Hides the loading indicator and shows the records on CampaignListView; only a List payload is
 * shown, and any other payload leaves the view untouched.
 */
package app.presenter

import app.view.CampaignListView
import app.network.ResponseCallback

class CampaignListCallback(val view: CampaignListView) : ResponseCallback {

    override fun onSuccess(data: Any) {
        if (data is List<*>) {
            view.showLoading(false)
            view.showRecords(data)
        }
    }

    override fun onError(error: String?) {
        view.showLoading(false)
    }

    override fun onComplete() { /* no-op */
    }
}
