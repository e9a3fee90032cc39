/*
 * Loads a page of records into a ConsentView. Mode 0 replaces the shown items, any other mode adds
 * to them, and the pagination from the same reply is passed on.
 */
package app.presenter

import app.view.ConsentView
import com.obroren.daali.jsonPojo.base.RecordResponseList
import app.callbacks.ResponseCallback
import app.utils.AppUtils

class RecordListCallback5(
    val presenter: ProfilePresenter2,
    val mode: Int,
) : ResponseCallback {

    override fun onSuccess(data: Any) {
        // presenter.view is cast to ConsentView for the list calls; the cast throws if the view is
        // of another type.
        presenter.view.setLoading(false)
        (presenter.view as ConsentView).setLoading(false)
        val list = data as RecordResponseList<*>
        val resultList = list.records
        if (mode == 0)
            (presenter.view as ConsentView).showItems(resultList as List<Any>)
        else
            (presenter.view as ConsentView).addItems(resultList as List<Any>)
        (presenter.view as ConsentView).setPagination(list.pagination)
    }

    override fun onError(msg: String?) {
        presenter.view.setLoading(false)
        if (presenter.view.isActive())
            AppUtils.showToast(presenter.view.getViewContext(), msg ?: "")
        (presenter.view as ConsentView).setLoading(false)
    }

    override fun onComplete() {
        (presenter.view as ConsentView).setLoading(false)
        presenter.view.setLoading(false)
        // Completion clears loading before the session-expired handling.
        presenter.view.onSessionExpired()
    }
}
