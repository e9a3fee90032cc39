/*
 * Completes a sign-up request for SignUpPresenter. A successful response is decrypted into
 * UserData. Two-step users only have their id passed on for verification. Others have their
 * profile and tokens stored in the user data source, their id saved to shared preferences, and
 * sign-up success reported. Errors show the message and log a sign_up event with success 0 to
 * Firebase Analytics.
 */
package app.presenter

import app.analytics.AnalyticsEvents
import app.model.UserDb
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.jsonPojo.auth.UserData
import com.obroren.daali.jsonPojo.base.BaseResponse
import app.callbacks.AuthView
import app.json.GenericType
import app.prefs.AppPrefs

class SignUpCallback(val presenter: SignUpPresenter) : AuthView {

    override fun onError(message: String?) {
        val view = presenter.view
        view.showRequestError(message)
        view.setLoading(false)
        if (view.isAttached()){
            val firebaseEvent=FirebaseAnalytics.getInstance(presenter.view.getViewContext())
            val bundle=Bundle()
            bundle.putLong("success", 0)
            firebaseEvent.logEvent("sign_up", bundle)
        }
    }

    override fun onSuccess(baseResponse: BaseResponse) {
        val type = UserDataType().type
        val userData = baseResponse.getDecryptData(type)

        if (userData is UserData) {
            val user = userData.records

            // Two-step users get no local record or stored tokens here; the view continues with
            // their user id.
            if (user.isTwoStepVerify) {
                presenter.view.setLoading(false)
                presenter.view.onUserIdReceived(user.userId)
            } else {
                val auth = userData.auth
                // Stores the name, email, lead id and both tokens; the remaining fields start
                // empty, zero or false.
                val userPreference= UserDb(
                    user.name,
                    user.email,
                    "",
                    0,
                    0,
                    0,
                    false,
                    user.saltEdgeLeadId,
                    auth.access_token,
                    auth.refresh_token,
                )
                presenter.userDataSource.update(userPreference)
                val context = presenter.view.getViewContext()
                val newUserId = user.userId
                val sharedPreferences = context.getSharedPreferences("DaaliPrefs", 0)
                // The shared AppPrefs reference is replaced by this preferences instance before
                // the user id is written.
                AppPrefs.preferences = sharedPreferences
                val editor = sharedPreferences?.edit()
                editor?.putString("app_user_id", newUserId)
                editor?.apply()
                presenter.view.setLoading(false)
                presenter.view.onSignUpSuccess()
            }

            // Runs after both branches above, so a two-step user also gets view_status 100, the
            // analytics user id and the sign_up event.
            if (presenter.view.isAttached()) {
                val context = presenter.view.getViewContext()
                val sharedPreferences = context.getSharedPreferences("DaaliPrefs", 0)
                AppPrefs.preferences = sharedPreferences
                val editor = sharedPreferences?.edit()
                editor?.putInt("view_status", 100)
                editor?.apply()
                val userId = user.userId
                AnalyticsEvents.setUserId(presenter.view.getViewContext(), userId)
                AnalyticsEvents.logAuthEvent(presenter.view.getViewContext(), "sign_up")
            }
        } else {
            presenter.view.setLoading(false)
        }
    }

    class UserDataType : GenericType<UserData>()
}
