/*
 * Handles the response to a profile image update for AccountAction. On success, the payload is
 * read with getDecryptData using ProfileRecordType's type. When it is a RecordResponse whose
 * records is a ProfileModel, stored users are synced through ProfileSyncFunction and the view
 * shows the new profile. An active view then gets a toast and an update_profile_img event with
 * success 1, or 0 on error. Completion hides progress and calls onSessionExpired.
 */
package app.presenter

import com.google.gson.reflect.TypeToken
import android.os.Bundle
import app.callback.ResponseCallback
import app.util.AppUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.ProfileModel

class ProfileImageCallback(val presenter: AccountAction) : ResponseCallback {

    /**
     * Carries the generic type RecordResponse<ProfileModel> as a te.a_2 subclass; a fresh
     * instance's type is what getDecryptData receives.
     */
    class ProfileRecordType : te.a_2<RecordResponse<ProfileModel>>()

    override fun onSuccess(data: Any) {
        presenter.view.showProgress(false)
        val res = data as BaseResponse
        val recordData = res.getDecryptData(ProfileRecordType().type)
        /**
         * If the payload has any other shape, both checks quietly skip the profile update, but the
         * toast and the analytics event still follow.
         */
        if (recordData is RecordResponse<*>) {
            val profile = recordData.records
            if (profile is ProfileModel) {
                presenter.userDataSource.queryAllUsers(ProfileSyncFunction(presenter, profile))
                presenter.view.updateProfile(profile)
            }
        }
        if (presenter.view.isActive()) {
            AppUtils.showToast(presenter.view.requireViewContext(), res.message ?: "")

            FirebaseAnalytics.getInstance(presenter.view.getViewContext()).logEvent("update_profile_img", Bundle().apply {
                putLong("success", 1)
            })
        }
    }

    override fun onError(message: String?) {
        presenter.view.showProgress(false)
        if (presenter.view.isActive()) {
            AppUtils.showToast(presenter.view.getViewContext(), message ?: "")
            FirebaseAnalytics.getInstance(presenter.view.getViewContext()).logEvent("update_profile_img", Bundle().apply {
                putLong("success", 0)
            })
        }
    }

    override fun onComplete() {
        presenter.view.showProgress(false)
        presenter.view.onSessionExpired()
    }
}
