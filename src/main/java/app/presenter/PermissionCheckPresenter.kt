/*
 * Checks connectivity before loading list data for the view. view is lateinit and must be assigned
 * before checkPermissionAndLoad is called, or the first access throws. Without a network only the
 * dialog is shown. Otherwise loading starts and the user name lookup continues in ItemRequest with
 * the stored token.
 */
package app.presenter

import app.contract.PermissionContract
import app.request.InquiryRepository
import app.rewards.RewardsBase
import app.util.AppUtils
import app.util.NetworkUtils
import app.view.ListView

class PermissionCheckPresenter(
        val repository: InquiryRepository
) : RewardsBase(), PermissionContract {

    lateinit var view: ListView
    fun checkPermissionAndLoad() {
        if (!NetworkUtils.isNetworkAvailable(view.getViewContext())) {
            if (view.isViewActive()) {
                NetworkUtils.showNoInternetDialog(view.getViewContext())
            }
        } else {
            view.setLoading(true)
            val storedToken = AppUtils.getStoredToken(view.getViewContext())
            userDataSource.queryUserName(ItemRequest(this, storedToken))
        }
    }

}
