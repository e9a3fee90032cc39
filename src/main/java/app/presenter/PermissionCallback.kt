/*
 * Reacts to a permission result for the voucher purchase screen. On success, and only while the
 * view is active, it either shows the no-internet dialog or looks up the user name and hands it to
 * EmailSaveAction. Errors show an alert, and completion is treated as an expired session.
 */
package app.presenter

import app.callback.ResponseCallback
import app.util.AppUtils
import app.util.NetworkUtils

class PermissionCallback(val presenter: VoucherPurchasePresenter) : ResponseCallback {

    override fun onSuccess(data: Any) {

        if (presenter.view.isViewActive()) {
            with(presenter.view) {
                if (!NetworkUtils.isNetworkAvailable(getViewContext())) {
                    if (isActive()) {
                        NetworkUtils.showNoInternetDialog(getViewContext())
                    }
                } else {
                    setLoading(true)
                    val storedToken = AppUtils.getStoredToken(getViewContext())
                    presenter.userDataSource.queryUserName(EmailSaveAction(presenter, storedToken))
                }

                // This runs after both branches, so loading is cleared and content refreshed right
                // after the lookup has been started.
                setLoading(false)
                refreshContent()
            }
        }
    }

    override fun onError(errorMsg: String?) {
        presenter.view.setLoading(false)

        if (presenter.view.isViewActive()) {
            AppUtils.showErrorAlert(presenter.view.getViewContext(), errorMsg ?: "")
        }

    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.onSessionExpired()
    }
}
