/*
 * Handles the result of a business list request for RewardedAdFragment's view, and each outcome
 * first clears the loading indicator.
 */
package app.presenter

import com.obroren.daali.jsonPojo.business.BusinessData
import app.callback.ResponseCallback
import app.utils.AppUtils

internal class BusinessCallback(private val presenter: RewardedAdFragment) : ResponseCallback {
    override fun onSuccess(data: Any) {
        presenter.view.setLoading(false)
        // A result that is not BusinessData shows nothing, but refreshing still stops.
        if (data is BusinessData)
            presenter.view.showBusinesses(data.records)
        presenter.view.setRefreshing(false)
    }

    override fun onError(error: String?) {
        presenter.view.setLoading(false)
        // The toast needs the view's context, so it appears only while the view is attached; a
        // null error shows empty text.
        presenter.view.takeIf { it.isAttached() }?.let {
            AppUtils.showToast(it.getViewContext(), error ?: "")
        }
        presenter.view.setRefreshing(false)
    }


    /**
     * Completion is reported to the view as an expired session.
     */
    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.onSessionExpired()
    }
}
