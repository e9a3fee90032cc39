/*
 * Delivers a record list result to the permission check presenter's view. Success casts the data
 * to a RecordResponseList and shows its records as FAQs, an error shows a toast while the view is
 * active, and completion navigates back. Each path first clears loading.
 */
package app.presenter

import app.util.AppUtils
import com.obroren.daali.jsonPojo.base.RecordResponseList
import app.callbacks.ResponseCallback

class RecordCallback(val presenter: PermissionCheckPresenter):ResponseCallback {

    override fun onSuccess(data: Any) {
        val view=presenter.view
        view.setLoading(false)
        val list=(data as RecordResponseList<*>).records
        presenter.view.showFaqs(list as MutableList<Any>)
    }

    override fun onError(message: String?) {
        val view=presenter.view
        view.setLoading(false)
        if (view.isActive()) AppUtils.showToast(view.getViewContext(),message ?: "")
    }

    override fun onComplete() {
        val view=presenter.view
        view.setLoading(false)
        view.goBack()
    }

}
