/*
 * Handles the mark-used result for GiftSearchPresenter's view. Every outcome hides loading; then
 * success refreshes the data, an error becomes a toast only while the view is active, and
 * completion is treated as session expiry.
 */
package app.presenter

import app.callback.ResponseCallback
import app.util.AppUtils

class TransactionUsedCallback(private val presenter: GiftSearchPresenter) : ResponseCallback {
    override fun onSuccess(data: Any) {
        presenter.view.showLoading(false)
        presenter.view.refreshData()
    }

    override fun onError(str: String?) {
        presenter.view.showLoading(false)
        if (presenter.view.isActive()) {
            AppUtils.showToast(presenter.view.getViewContext(), str ?: "")
        }
    }

    override fun onComplete() {
        presenter.view.showLoading(false)
        presenter.view.onSessionExpired()
    }
}
