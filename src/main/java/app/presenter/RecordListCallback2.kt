/*
 * Delivers a record list reply to a survey presenter's view. Success clears loading and logs the
 * reply as JSON, without checking that the view is active. It then replaces or appends the records
 * and passes the pagination last. Errors toast only for an active view, and completion is handled
 * as an expired session.
 */
package app.presenter

import android.util.Log
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.RecordResponseList
import app.util.AppUtils
import callback.ResponseCallback

/**
 * Callback for a record list; [loadMode] 0 replaces the items, any other value appends them.
 */
class RecordListCallback2(
    private val presenter: SurveyPresenter,
    private val loadMode: Int
) : ResponseCallback {
    override fun onSuccess(p0: Any) {
        val recordListRepo = presenter
        recordListRepo.view.setLoading(false)
        recordListRepo.view.setLoading(false)
        val data = p0 as RecordResponseList<*>
        Log.d("json", Gson().toJson(data))
        val records = data.records
        // Only loadMode 0 replaces the list; 1 or any other value appends, so a first page must be
        // requested with 0.
        if (loadMode == 0) {
            recordListRepo.view.showItems(records as MutableList<Any>)
        } else {
            recordListRepo.view.appendItems(records as MutableList<Any>)
        }
        recordListRepo.view.setPagination(data.pagination)
    }

    override fun onError(p0: String?) {
        val recordListRepo = presenter
        recordListRepo.view.setLoading(false)
        if (recordListRepo.view.isActive()) {
            AppUtils.showToast(recordListRepo.view.getViewContext(), p0 ?: "")
        }
        recordListRepo.view.setLoading(false)
    }

    override fun onComplete() {
        val recordListRepo = presenter
        recordListRepo.view.setLoading(false)
        recordListRepo.view.setLoading(false)
        recordListRepo.view.onSessionExpired()
    }
}
