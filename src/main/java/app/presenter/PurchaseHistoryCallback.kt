/*
 * Feeds one page of purchase history into a StatementView. Mode 0 replaces the list, any other
 * mode appends to it, and every outcome clears loading.
 */
package app.presenter

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.PurchasedHistoryModel
import app.callbacks.ResponseCallback
import app.utils.AppUtils
import app.view.StatementView

class PurchaseHistoryCallback(
    val presenter: GiftCardDetailPresenter,
    private val mode: Int,
) : ResponseCallback {

    override fun onSuccess(data: Any) {
        val list = data as RecordResponseList<*>
        presenter.view.setLoading(false)
        val resultList = list.records
        (presenter.view as StatementView).setLoading(false)
        // TransactionHistoryFetch passes its page as mode, so page 0 shows a fresh list and page
        // 20 appends to the existing one.
        if (mode == 0) {
            (presenter.view as StatementView).showHistory(resultList as MutableList<PurchasedHistoryModel>)
        } else {
            (presenter.view as StatementView).appendHistory(resultList as MutableList<PurchasedHistoryModel>)
        }
        (presenter.view as StatementView).setPagination(list.pagination)
    }

    override fun onError(message: String?) {
        presenter.view.setLoading(false)
        // Only the StatementView loading reset and the toast depend on the view being active.
        if (presenter.view.isActive()) {
            (presenter.view as StatementView).setLoading(false)
            AppUtils.showToast(presenter.view.getViewContext(), message ?: "")
        }
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        (presenter.view as StatementView).setLoading(false)
        // Completion ends loading on both view types before the session-expired handling.
        presenter.view.onSessionExpired()
    }
}
