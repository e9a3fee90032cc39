/*
 * Reports the lucky wheel spin-details request to RepositoryPresenter5's view: every outcome first
 * clears the loading and busy flags, then success shows the records, an error is toasted, and
 * completion refreshes the spin state.
 */
package app.presenter

import app.callback.ResponseCallback
import app.util.AppUtils
import com.obroren.daali.jsonPojo.spin.SpinResponse

/**
 * [ResponseCallback] of LuckySpinFunction: the lucky wheel's spin details go to the view.
 */
class SpinCallback(private val presenter: RepositoryPresenter5) : ResponseCallback {

    override fun onSuccess(data: Any) {
        presenter.view.setLoading(false)
        presenter.view.setBusy(false)
        // A result of any other type is ignored once the flags are cleared.
        if (data is SpinResponse) {
            presenter.view.showSpinDetails(data.records)
        }
    }

    override fun onError(message: String?) {
        presenter.view.setLoading(false)
        presenter.view.setBusy(false)
        // The toast appears only while the view is active, and a null message shows as empty text.
        if (presenter.view.isActive()) {
            AppUtils.showToast(presenter.view.getViewContext(), message ?: "")
        }
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.setBusy(false)
        presenter.view.refreshSpinState()
    }
}
