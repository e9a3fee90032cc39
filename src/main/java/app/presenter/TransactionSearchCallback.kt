/*
 * Sends a gift wallet search outcome back to GiftSearchPresenter's view. Each outcome first ends
 * loading and calls onLoadComplete. Then success shows the list, an error is toasted while the
 * view is active, and completion reports an expired session.
 */
package app.presenter

import app.callback.ResponseCallback
import app.util.AppUtils
import com.obroren.daali.model.DealVoucherModel

/**
 * [ResponseCallback] of GiftSearchPresenter.search: the five wallet lists, combined into one
 * DealVoucherModel, replace the shown ones. Every search asks for the first page (current_row=0),
 * so a load (append set: GiftCardFragment's onRefresh(true)) and a term search both replace them.
 */
class TransactionSearchCallback(private val append: Boolean, private val presenter: GiftSearchPresenter) : ResponseCallback {

    /**
     * A result that is not a DealVoucherModel throws ClassCastException after loading has ended.
     */
    override fun onSuccess(data: Any) {
        presenter.view.setLoading(false)
        presenter.view.onLoadComplete()
        presenter.view.showVoucherList(data as DealVoucherModel)
    }

    override fun onError(message: String?) {
        presenter.view.setLoading(false)
        presenter.view.onLoadComplete()
        // With no active view the message is dropped, and a null message toasts as empty text.
        if (presenter.view.isActive()) {
            AppUtils.showToast(presenter.view.getViewContext(), message ?: "")
        }
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.onLoadComplete()
        presenter.view.onSessionExpired()
    }
}
