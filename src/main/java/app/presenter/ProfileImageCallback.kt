package app.presenter

import android.os.Bundle
import app.callback.ResponseCallback
import app.util.AppUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.ProfileModel

/**
 * Stores and shows the profile returned by an image update, then toasts the server message and
 * logs "update_profile_img".
 */
class ProfileImageCallback(val presenter: AccountAction) : ResponseCallback {

    class ProfileRecordType : te.a_2<RecordResponse<ProfileModel>>()

    override fun onSuccess(data: Any) {
        presenter.view.showProgress(false)
        val res = data as BaseResponse
        /**
         * If the decrypted data is not a RecordResponse holding a ProfileModel, the stored and
         * shown profile stays unchanged.
         */
        val recordData = res.getDecryptData(ProfileRecordType().b)
        if (recordData is RecordResponse<*>) {
            val profile = recordData.records
            if (profile is ProfileModel) {
                presenter.backgroundExecutor().execute(ProfileSaveTask(presenter, profile))
                presenter.view.updateProfile(profile)
            }
        }
        /**
         * The toast and analytics need the view context, so they run only while the view is
         * active. The profile update above does not wait for that.
         */
        if (presenter.view.isActive()) {
            AppUtils.showToast(presenter.view.requireViewContext(), res.message ?: "")

            FirebaseAnalytics.getInstance(presenter.view.requireViewContext()).a(Bundle().apply {
                putLong("success", 1)
            }, "update_profile_img")
        }
    }

    override fun onFailure(message: String) {
        presenter.view.showProgress(false)
        if (presenter.view.isActive()) {
            AppUtils.showToast(presenter.view.requireViewContext(), message)
            FirebaseAnalytics.getInstance(presenter.view.requireViewContext()).a(Bundle().apply {
                putLong("success", 0)
            }, "update_profile_img")
        }
    }

    override fun onComplete() {
        presenter.view.showProgress(false)
        presenter.view.onRequestComplete()
    }
}
