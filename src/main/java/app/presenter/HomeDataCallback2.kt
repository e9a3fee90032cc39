/*
 * Routes the home data result to the presenter's view. Success casts the data to HomeDataModel and
 * shows it. Errors show a message only while the view is active. Completion is treated as an
 * expired session.
 */
package app.presenter

import app.callback.ResponseCallback
import app.util.AppUtils
import com.obroren.daali.model.HomeDataModel

class HomeDataCallback2(val presenter: HomePresenter) : ResponseCallback {

    override fun onSuccess(data: Any) {

        presenter.view.setLoading(false)
        val model = data as HomeDataModel
        presenter.view.onHomeDataLoaded(model)
        presenter.view.setRefreshing(false)

    }

    override fun onError(errorMsg: String?) {

        presenter.view.setLoading(false)

        if (presenter.view.isViewActive()) {
            AppUtils.showError(presenter.view.getViewContext(), errorMsg ?: "")
        }

        presenter.view.setRefreshing(false)

    }

    override fun onComplete() {

        presenter.view.setRefreshing(false)
        presenter.view.setLoading(false)
        presenter.view.onSessionExpired()

    }

}
