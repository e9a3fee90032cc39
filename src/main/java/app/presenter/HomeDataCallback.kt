/*
 * Delivers home or search data to the business view. The loading flag decides whether any outcome
 * touches the loading indicator. NearbyHomeAction passes its withVouchers value as this flag.
 */
package app.presenter

import com.obroren.daali.model.HomeDataModel
import app.response.ResponseCallback

internal class HomeDataCallback(
    private val loading: Boolean,
    private val presenter: BusinessPresenter
) : ResponseCallback {

    override fun onSuccess(response: Any) {
        if (loading) {
            presenter.view.setLoading(false)
        }
        // The cast throws if the response is not a HomeDataModel.
        presenter.view.showHomeData(response as HomeDataModel)
    }

    /**
     * Errors are silent here apart from optionally clearing loading.
     */
    override fun onError(message: String?) {
        if (loading) {
            presenter.view.setLoading(false)
        }
    }

    override fun onComplete() {
        if (loading) {
            presenter.view.setLoading(false)
        }
        presenter.view.onSessionExpired()
    }

}
