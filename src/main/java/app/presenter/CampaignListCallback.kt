package app.presenter

import app.view.CampaignListView
import app.network.ResponseCallback

class CampaignListCallback(val view: CampaignListView) : ResponseCallback {

    override fun onSuccess(data: Any) {
        // Non-list data is ignored, leaving the loading indicator as it was.
        if (data is List<*>) {
            view.setLoading(false)
            view.showRecords(data)
        }
    }

    override fun onError(error: String?) {
        view.setLoading(false)
    }

    override fun onComplete() { /* no-op */
    }
}
