/*
 * Shows loaded home data on the location view; an error and a completion both fall back to the
 * empty state.
 */
package app.presenter

import app.callback.ResponseCallback
import com.obroren.daali.model.HomeDataModel

class HomeDataCallback3(private val presenter: LocationPresenter) :
    ResponseCallback {
    override fun onSuccess(data: Any) {
        // This cast throws if anything other than a HomeDataModel arrives.
        val model = data as HomeDataModel
        presenter.view.showHomeData(model)
    }

    override fun onError(message: String?) {
        presenter.view.showEmptyState()
    }

    override fun onComplete() {
        presenter.view.showEmptyState()
    }
}
