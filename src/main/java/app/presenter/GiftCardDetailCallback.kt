/*
 * Shows gift-card details when the request succeeds, toasts errors while the view is active, and
 * treats completion as an expired session.
 */
package app.presenter

import com.obroren.daali.model.InstantGiftCardModel
import app.util.AppUtils
import app.listener.ResponseCallback

class GiftCardDetailCallback(private val presenter: GiftCardPresenter3) :ResponseCallback{
    override fun onSuccess(data: Any) {
        // Payloads of any other type get no view call at all, so the loading indicator is left as
        // it was.
        if(data is InstantGiftCardModel){
            presenter.view.showLoading(false)
            presenter.view.showGiftCardDetails(data);
        }
    }

    override fun onError(error: String?) {
        if(presenter.view.isViewActive()){
            AppUtils.showToast(presenter.view.getViewContext(), error ?: "")
        }

        presenter.view.showLoading(false)
    }

    override fun onComplete() {
        presenter.view.showLoading(false)
        presenter.view.onSessionExpired();
    }

}
