/*
 * Turns a ResponseCallback outcome into view calls, and every path clears the loader first.
 * onSuccess casts the data to RecordResponseList, so any other payload throws ClassCastException.
 * onError toasts only while the view is active, and onComplete also calls onRefresh.
 */
package app.presenter

import app.callback.ResponseCallback
import app.util.AppUtils
import com.obroren.daali.jsonPojo.base.RecordResponseList

/**
 * Shows a page of gift vouchers: row 0 replaces the list, later rows append.
 */
class GiftVoucherListCallback(private val presenter: GiftVoucherPresenter, private val row: Int) : ResponseCallback {
    override fun onSuccess(data: Any) {
        val view = presenter.view
        view.setLoading(false)
        val list = data as RecordResponseList<*>
        @Suppress("UNCHECKED_CAST")
        if (row == 0) view.showVouchers(list.records as List<Any>) else view.appendVouchers(list.records as List<Any>)
        view.setPagination(list.pagination)
    }

    override fun onError(message: String?) {
        val view = presenter.view
        view.setLoading(false)
        // A null message becomes an empty toast.
        if (view.isActive()) AppUtils.showToast(view.getViewContext(), message ?: "")
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.onRefresh()
    }
}
