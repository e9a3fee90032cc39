/*
 * On success the response is decrypted as RecordResponse<ProfileModel>. Only when both the wrapper
 * and its records have those types are the stored user synced and the view updated. The server
 * message is toasted whenever the view is active, even if the cast checks fail. Errors toast, and
 * onComplete ends in onSessionExpired.
 */
package app.presenter

import app.callback.ResponseCallback
import app.util.AppUtils
import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.ProfileModel

/**
 * [ResponseCallback] of ProfileUpdateFunction (PUT Profile): the saved profile is stored and shown,
 * as ProfileImageCallback does after an image upload.
 */
class ProfileUpdateCallback(private val presenter: AccountAction) : ResponseCallback {

    /**
     * The named subclass keeps the full generic type, so decryption targets
     * RecordResponse<ProfileModel>; a plain class literal would lose ProfileModel to erasure.
     */
    class ProfileRecordType : TypeToken<RecordResponse<ProfileModel>>()

    override fun onSuccess(data: Any) {
        presenter.view.setLoading(false)
        val res = data as BaseResponse
        val recordData = res.getDecryptData(ProfileRecordType().type)
        if (recordData is RecordResponse<*>) {
            val profile = recordData.records
            if (profile is ProfileModel) {
                presenter.userDataSource.queryAllUsers(ProfileSyncFunction(presenter, profile))
                presenter.view.updateProfile(profile)
            }
        }
        if (presenter.view.isActive()) {
            AppUtils.showToast(presenter.view.getViewContext(), res.message ?: "")
        }
    }

    override fun onError(message: String?) {
        presenter.view.setLoading(false)
        if (presenter.view.isActive()) {
            AppUtils.showToast(presenter.view.getViewContext(), message ?: "")
        }
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.onSessionExpired()
    }
}
