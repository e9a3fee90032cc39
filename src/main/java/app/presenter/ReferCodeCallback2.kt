package app.presenter

import app.callback.ResponseCallback
import prefs.AppPrefs
import app.util.AppUtils
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.ReferModel

class ReferCodeCallback2(private val presenter: HomePresenter) : ResponseCallback {
    override fun onSuccess(obj: Any) {
        if(presenter.view.isActive()){
            // The unchecked casts throw if the payload is not a RecordResponse whose records is a
            // ReferModel.
            val records = (obj as RecordResponse<*>).records as ReferModel
            val context = presenter.view.getViewContext()
            val referCode = records.referCode
            // Keep the user's own refer code in the app preferences
            val sharedPreferences = context.getSharedPreferences("DaaliPrefs", 0)
            // DaaliPrefs is pointed at this same preferences file before the refer code is written
            // to it.
            AppPrefs.preferences = sharedPreferences
            val editor = sharedPreferences?.edit()
            editor?.putString("my_refer_code", referCode)
            // apply writes in the background, so the call returns before the value reaches
            // storage.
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
