/*
 * Saves a logged-in user's profile and tokens, stores the user id in the DaaliPrefs shared
 * preferences, then tells the LoginView that login succeeded.
 */
package app.presenter

import app.model.UserDb
import app.presenter.contract.LoginPresenterContract
import app.request.AuthService
import app.rewards.RewardsBase
import com.obroren.daali.jsonPojo.auth.UserData
import app.prefs.PrefsHolder
import app.view.LoginView

class UserLoginPresenter(val repository: AuthService): RewardsBase(),
    LoginPresenterContract {

    /**
     * Must be assigned before saveUser runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: LoginView

    fun saveUser(userData: UserData) {
        // emailVerify arrives as a string flag: "1" becomes true, and any other value, e.g. "0",
        // becomes false.
        val userAccount = UserDb(
            userData.records.name,
            userData.records.email,
            userData.records.image,
            userData.records.notification,
            userData.records.accountCount,
            userData.records.activeAccountCount,
            userData.records.emailVerify == "1",
            userData.records.saltEdgeLeadId,
            userData.auth.access_token,
            userData.auth.refresh_token
        )
        userDataSource.update(userAccount)
        val sharedPreferences = view.getViewContext().getSharedPreferences("DaaliPrefs", 0)
        PrefsHolder.preferences = sharedPreferences
        val editor = sharedPreferences?.edit()
        editor?.putString("app_user_id", userData.records.userId)
        editor?.apply()
        // The view is updated only after the user record and the preference are written.
        view.showLoading(false)
        view.onLoginSuccess()
    }
}
