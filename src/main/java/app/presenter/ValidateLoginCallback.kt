/*
 * Finishes sign-up once the two-step code is verified. The decrypted user and its tokens replace
 * the stored user, and the user id and view status are written to preferences. The view is then
 * told that sign-up succeeded. Failures go to showRequestError instead of a toast.
 */
package app.presenter

import app.callback.ResponseCallback
import app.model.UserDb
import com.obroren.daali.jsonPojo.auth.UserData
import com.obroren.daali.jsonPojo.base.BaseResponse
import prefs.AppPrefs

/**
 * The sign-up screen's two-step login code (AuthService.validateLogin, PUT Auth/two_step_verify):
 * the verified user is stored as a login stores it (UserLoginPresenter.saveUser), view_status goes
 * back to 100, then the sign-up is finished.
 */
class ValidateLoginCallback(private val presenter: SignUpPresenter) : ResponseCallback {

    override fun onSuccess(data: Any) {
        // The body is decrypted into the type that SignUpCallback.UserDataType names; any other
        // outcome only clears loading.
        val userData = (data as BaseResponse).getDecryptData(SignUpCallback.UserDataType().type)
        if (userData is UserData) {
            val user = userData.records
            // The stored user keeps both the access and refresh tokens, and emailVerify counts as
            // verified only when it is exactly "1".
            presenter.userDataSource.update(
                UserDb(
                    user.name, user.email, user.image, user.notification, user.accountCount,
                    user.activeAccountCount, user.emailVerify == "1", user.saltEdgeLeadId,
                    userData.auth.access_token, userData.auth.refresh_token
                )
            )
            // Mode 0 is a private preferences file, and the same instance is handed to AppPrefs so
            // later reads share it.
            val sharedPreferences = presenter.view.getViewContext().getSharedPreferences("DaaliPrefs", 0)
            AppPrefs.preferences = sharedPreferences
            // The safe calls skip the write if no preferences object comes back, and apply writes
            // asynchronously.
            sharedPreferences?.edit()?.putString("app_user_id", user.userId)?.putInt("view_status", 100)?.apply()
            presenter.view.setLoading(false)
            presenter.view.onSignUpSuccess()
        } else {
            presenter.view.setLoading(false)
        }
    }

    override fun onError(message: String?) {
        presenter.view.setLoading(false)
        presenter.view.showRequestError(message)
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
    }
}
