package app.presenter

import app.callbacks.ResponseCallback
import app.utils.AppUtils
import app.view.StatementView
import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.PurchasedHistoryModel

/**
 * Shows a history page on a StatementView. Mode 0 replaces the list and any other mode appends to
 * it.
 */
class PurchaseHistoryCallback(
    val presenter: GiftCardDetailPresenter,
    private val mode: Int,
) : ResponseCallback {

    override fun onSuccess(data: Any?) {
        // data must be a RecordResponseList, and the view must be a StatementView.
        val list = data as RecordResponseList
        presenter.view.setLoading(false)
        val resultList = list.records
        (presenter.view as StatementView).setRefreshing(false)
        if (mode == 0) {
            (presenter.view as StatementView).showRecords(resultList as List<PurchasedHistoryModel>)
        } else {
            (presenter.view as StatementView).appendRecords(resultList as List<PurchasedHistoryModel>)
        }
        (presenter.view as StatementView).setPagination(list.pagination)
    }

    override fun onError(message: String?) {
        presenter.view.setLoading(false)
        // Loading is cleared either way, but refreshing and the toast change only while the view
        // is active.
        if (presenter.view.isViewActive) {
            (presenter.view as StatementView).setRefreshing(false)
            AppUtils.showToast(presenter.view.viewContext, message)
        }
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        (presenter.view as StatementView).setRefreshing(false)
        presenter.view.hideProgress()
    }
}
