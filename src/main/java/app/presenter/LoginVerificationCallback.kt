/*
 * Handles the result of login verification. On success the response is decrypted into user data, a
 * preference value is written, the user is saved through the presenter and a success event is
 * logged to Firebase Analytics. On error loading is cleared, and the message is shown and a
 * failure event logged only while the view is active.
 */
package app.presenter

import android.os.Bundle
import app.callback.ResponseCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.jsonPojo.auth.UserData
import com.obroren.daali.jsonPojo.base.BaseResponse
import app.json.TypeHolder
import app.prefs.AppPrefs

/**
 * [ResponseCallback] for the login verification of [UserLoginPresenter].
 *  - onSuccess: decrypt [BaseResponse] to [UserData]; store view_status and saveUser()
 *              then logEvent("login_verification", success=1)
 *  - onError: showError on the view + logEvent(..., success=0)
 *  - onComplete: setLoading(false)
 */
class LoginVerificationCallback(
    private val presenter: UserLoginPresenter
) : ResponseCallback {

    override fun onSuccess(data: Any) {
        // The cast throws if the response is of any other type.
        val response = data as BaseResponse
        // The anonymous subclass keeps the UserData type argument available at runtime for
        // decryption.
        val type = object : TypeHolder<UserData>() {}.type
        val decrypted = response.getDecryptData(type)

        presenter.view.let { view ->
            if (view.isActive()) {
                val ctx = view.getViewContext()
                val sharedPreferences = ctx.getSharedPreferences("DaaliPrefs", 0)
                // The shared preferences are also stored in AppPrefs.prefs for other code to use.
                AppPrefs.prefs = sharedPreferences
                val editor = sharedPreferences?.edit()
                editor?.putInt("view_status", 100)
                editor?.apply()
                // The preference is written even when decryption does not produce UserData. In
                // that case only loading is cleared, yet the success event below is still logged.
                if (decrypted is UserData) {
                    presenter.saveUser(decrypted)
                } else {
                    view.setLoading(false)
                }
                if (presenter.view.isActive()) {
                    val analyticsContext = presenter.view.getViewContext()
                    val bundle = Bundle()
                    bundle.putLong("success", 1)
                    FirebaseAnalytics.getInstance(analyticsContext).logEvent(
                        "login_verification", bundle
                    )
                }
            }
        }
    }

    override fun onError(error: String?) {
        presenter.view.let { view ->
            view.setLoading(false)
            if (view.isActive()) {
                view.showLoginError(error)
                if (presenter.view.isActive()) {
                    val ctx = presenter.view.getViewContext()
                    val bundle = Bundle()
                    bundle.putLong("success", 0)
                    FirebaseAnalytics.getInstance(ctx).logEvent(
                        "login_verification", bundle
                    )
                }
            }
        }
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
    }
}
