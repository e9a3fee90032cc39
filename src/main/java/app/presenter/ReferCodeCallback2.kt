/*
 * Handles the refer-code response for the home screen. On success it stores the code under
 * my_refer_code and hands the model to the view, and on error it shows a toast; both happen only
 * while the view is active.
 */
package app.presenter

import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.ReferModel
import app.callbacks.ResponseCallback
import app.prefs.DaaliPrefs
import app.utils.AppUtils

class ReferCodeCallback2(private val presenter: HomePresenter) : ResponseCallback {
    override fun onSuccess(obj: Any) {
        if(presenter.view.isActive()){
            // These casts throw ClassCastException if obj is not a RecordResponse whose records
            // are a ReferModel.
            val records = (obj as RecordResponse<*>).records as ReferModel
            val context = presenter.view.getViewContext()
            val referCode = records.referCode
            // Keep the user's own refer code in the app preferences
            val sharedPreferences = context.getSharedPreferences("DaaliPrefs", 0)
            // The opened preferences are also assigned to DaaliPrefs.preferences, shared state
            // outside this callback.
            DaaliPrefs.preferences = sharedPreferences
            val editor = sharedPreferences?.edit()
            editor?.putString("my_refer_code", referCode)
            // apply writes asynchronously, so onReferDataLoaded runs without waiting for the save.
            editor?.apply()
            presenter.view.onReferDataLoaded(records)
        }
    }

    override fun onError(errorMessage: String?) {
        if(presenter.view.isActive()){
            AppUtils.showToast(presenter.view.getViewContext(), errorMessage ?: "")
        }
    }

    override fun onComplete() {
    }
}
