/*
 * Presenter for goal screens. addGoal and search both stop with a no-internet dialog when offline.
 * Otherwise they get a value from userDataSource.queryUserName and pass it, with the stored token,
 * into the request.
 */
package app.presenter

import app.contract.GoalContract
import app.request.HomeDataLoader
import app.request.NetworkDataSource
import app.rewards.RewardsBase
import app.util.AppUtils
import app.util.NetworkUtils
import com.obroren.daali.jsonPojo.offer.AddGoalRequest
import app.view.GoalView

class GoalPresenter(private val searchUseCase: HomeDataLoader, val repositoryGoal: NetworkDataSource) : RewardsBase(), GoalContract {
    /**
     * Must be assigned before addGoal or search runs, because both read it at once.
     */
    lateinit var view: GoalView
    fun addGoal(mode:Int, voucherId: String) {
        if (!NetworkUtils.isNetworkAvailable(view.getViewContext())) {
            // When the view is inactive no dialog is shown, but the method still returns.
            if (view.isActive()) {
                NetworkUtils.showNoInternetDialog(view.getViewContext())
                return
            }
            return
        }
        view.showLoading(true)
        val request = AddGoalRequest(voucherId, mode)
        val token = AppUtils.getToken(view.getViewContext())
        userDataSource.queryUserName(AddGoalAction(this, request, token))
    }

    fun search(searchChar: String, showLoading: Boolean) {
        if (!NetworkUtils.isNetworkAvailable(view.getViewContext())) {
            if (view.isActive()) {
                NetworkUtils.showNoInternetDialog(view.getViewContext())
                return
            }
            return
        }
        if (showLoading) {
            view.showLoading(true)
        }
        val token = AppUtils.getToken(view.getViewContext())
        // Any earlier work held by searchUseCase is disposed before the new load is queued.
        searchUseCase.dispose()
        // The showLoading flag is also handed to VoucherCallback, and a null stored token becomes
        // an empty string.
        userDataSource.queryUserName { tok ->
            searchUseCase.loadRewards(VoucherCallback(showLoading, this), searchChar, tok, token ?: "")
        }
    }
}
