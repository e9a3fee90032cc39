/*
 * Reports the result of a business-and-accounts load to the transaction presenter's view, and
 * every path first hides the loading indicator.
 */
package app.presenter

import app.callback.ResponseCallback
import app.util.AppUtils
import com.obroren.daali.jsonPojo.business.BusinessAndAccountsData

class BusinessAccountsCallback(private val repositoryPresenter2: TransactionPresenter) :
    ResponseCallback {
    override fun onSuccess(data: Any) {
        repositoryPresenter2.view.showLoading(false)
        // Other payload types are dropped silently, so only the indicator gets hidden.
        if (data is BusinessAndAccountsData) {
            repositoryPresenter2.view.onAccountsLoaded(data)
        }
    }

    override fun onError(msg: String?) {
        repositoryPresenter2.view.showLoading(false)
        if (repositoryPresenter2.view.isViewActive()) {
            AppUtils.showMessage(repositoryPresenter2.view.getViewContext(), msg ?: "")
        }
    }

    /**
     * Completion hands off to the presenter's session-expired handling rather than to the view.
     */
    override fun onComplete() {
        repositoryPresenter2.view.showLoading(false)
        repositoryPresenter2.handleSessionExpired()
    }
}
