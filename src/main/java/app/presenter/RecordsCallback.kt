/*
 * Delivers one page of records to the profile view. Page 0 replaces the items on screen, any later
 * page appends to them, and the response's pagination is then passed on. An error shows a toast
 * only while the view is active. onComplete treats the call as an expired session, and every
 * handler first turns loading off.
 */
package app.presenter

import com.obroren.daali.jsonPojo.base.RecordResponseList

import app.callbacks.ResponseCallback
import app.utils.AppUtils

/**
 * records callback
 */
class RecordsCallback(private val presenter: ProfilePresenter2, val page: Int) : ResponseCallback {
    override fun onError(message: String?) {
        presenter.run {
            view.setLoading(false)
            if (view.isActive()) AppUtils.showToast(view.getViewContext(), message ?: "")
            view.setLoading(false)
        }
    }

    override fun onSuccess(obj: Any) {
        presenter.run {
            view.setLoading(false)
            view.setLoading(false)
            with(obj as RecordResponseList<*>) {
                // For example, page 0 after a refresh replaces the list, and page 1 is then added
                // below it.
                if (page == 0) {
                    presenter.view.showItems(records as MutableList<Any>)
                } else {
                    presenter.view.addItems(records as MutableList<Any>)
                }

                view.setPagination(pagination)
            }
        }
    }

    override fun onComplete() {
        presenter.run {
            view.setLoading(false)
            view.setLoading(false)
            view.onSessionExpired()
        }

    }

}
