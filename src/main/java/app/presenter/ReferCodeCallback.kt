/*
 * Handles the referral-code response. When the view is attached, success saves the code to shared
 * preferences, binds the ReferModel to the view and then ends loading, while errors end loading
 * and show a toast. Completion ends loading and signals session expiry whether or not the view is
 * attached.
 */
package app.presenter

import app.util.AppUtils
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.ReferModel
import app.prefs.AppPrefs
import app.response.ResponseCallback

class ReferCodeCallback(
    private val owner: ReferralPresenter,
) : ResponseCallback {

    override fun onSuccess(data: Any) {
        // If the view is detached, the success result is dropped and loading is left unchanged.
        if (owner.view.isAttached()) {
            val model = data as RecordResponse<*>
            // Records that are not a ReferModel throw ClassCastException here.
            val refer = model.records as ReferModel
            val user = owner.view

            val context = user.getViewContext()
            val referCode = refer.referCode
            val sharedPreferences = context.getSharedPreferences("DaaliPrefs", 0)
            AppPrefs.preferences = sharedPreferences
            val editor = sharedPreferences?.edit()
            editor?.putString("my_refer_code", referCode)
            editor?.apply()

            user.bindReferData(refer)
            user.setLoading(false)
        }
    }

    override fun onError(message: String?) {
        if (owner.view.isAttached()) {
            owner.view.setLoading(false)
            AppUtils.showToast(owner.view.getViewContext(), message ?: "")
        }
    }

    override fun onComplete() {
        owner.view.setLoading(false)
        owner.view.onSessionExpired()
    }
}
