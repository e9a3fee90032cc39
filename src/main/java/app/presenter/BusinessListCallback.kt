/*
 * Routes a business list result to the home presenter's view; every branch clears both the loading
 * and the refreshing indicators.
 */
package app.presenter

import app.callbacks.BusinessCallback
import app.util.AppUtils
import com.obroren.daali.model.BusinessModel
import com.obroren.daali.model.HomeDataModel
import com.obroren.daali.model.Pagination

class BusinessListCallback(val presenter: HomePresenter):BusinessCallback {
    override fun onError(message: String) {
        presenter.view.setLoading(false)
        if (presenter.view.isAttached()) AppUtils.showToast(
            presenter.view.getViewContext(), message)
        presenter.view.setRefreshing(false)
    }

    override fun onCancel() {
        presenter.view.setRefreshing(false)
        presenter.view.setLoading(false)
        presenter.view.onSessionExpired()
    }

    override fun onSuccess(businessData: List<BusinessModel>, pagination: Pagination) {
        presenter.view.setLoading(false)

       // A currentRow of 0 puts the list into a fresh HomeDataModel with three empty companion
       // lists; any other value, such as 20, hands the list to onBusinessListLoaded instead.
       if (pagination.currentRow==0){
           presenter.view.onHomeDataLoaded(
               HomeDataModel(
                   businessData, mutableListOf(), mutableListOf(), mutableListOf()
               )
           )
       }else{
           presenter.view.onBusinessListLoaded(businessData)
       }

        presenter.view.onPaginationLoaded(pagination)
        presenter.view.setRefreshing(false)
    }


}
