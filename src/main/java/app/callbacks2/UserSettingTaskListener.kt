/*
 * Continues a user-settings task once the password dialog reports a successful check, turning the
 * verified password into a user-verification request through the activity's presenter. taskName
 * names the task being confirmed. The value "change_email" also sets emailChangeRequested on the
 * activity first.
 */
package app.callbacks2

import app.presenter.UserRepositoryPresenter
import app.presenter.VerifyUserAction
import com.obroren.daali.ui.activity.UserSettingActivity
import app.dialogs.VerifyPasswordDialog
import app.utils.AppUtils
import app.utils.NetworkUtils

class UserSettingTaskListener(
    private val activity: UserSettingActivity,
    private val taskName: String
) : VerifyPasswordDialog.PasswordListener {
    override fun onPasswordVerified(password: String) {
        if (taskName == "change_email") {
            activity.emailChangeRequested = true
        }
        val presenter = activity.userRepositoryPresenter as UserRepositoryPresenter
        val view = presenter.view
        if (!NetworkUtils.isNetworkAvailable(view.getViewContext())) {
            if (view.isActive()) {
                NetworkUtils.showNoInternetDialog(view.getViewContext())
            }
        } else {
            view.setLoading(true)
            val token = AppUtils.getAccessToken(view.getViewContext())
            // VerifyUserAction receives the presenter, the password, the token and taskName.
            // Loading is switched on above and is not switched off here.
            presenter.userDataSource.queryUserName(VerifyUserAction(presenter, password, token, taskName))
        }
    }
}
