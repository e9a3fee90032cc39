/*
 * Handles the login response for a UserLoginPresenter. Errors hide loading and, while the view is
 * active, show the message and log a login event with success 0. Success decrypts the payload to
 * UserData and either starts two-step verification or saves the user, then records the user id and
 * a login event.
 */
package app.presenter

import com.google.gson.reflect.TypeToken
import android.os.Bundle
import app.callback.AuthView
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.jsonPojo.auth.UserData
import com.obroren.daali.jsonPojo.base.BaseResponse
import app.prefs.DaaliPrefs

class LoginCallback(val owner: UserLoginPresenter) : AuthView {
    /** The login call was subscribed; its Disposable is not kept. */
    fun onSubscribe(disposable: io.reactivex.rxjava3.disposables.Disposable) {
    }

    override fun onError(message: String?) {
        owner.view.showLoading(false)
        if (owner.view.isViewActive()) {
            owner.view.showLoginError(message)
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(owner.view.requireViewContext())
            val bundle = Bundle()
            bundle.putLong("success", 0)
            mFirebaseAnalytics.logEvent("login", bundle)
        }
    }

    override fun onSuccess(response: BaseResponse) {
        val obj = response.getDecryptData(UserDataTypeToken().type)

        if (obj is UserData) {
            val userData = obj
            val user = userData.records
            if (owner.view.isViewActive()) {
                // Two-step users get the validation screen with their id and an int stored under
                // view_status, while saveUser runs only for the rest; the analytics calls below
                // follow either branch.
                if (user.isTwoStepVerify) {
                    owner.view.showLoading(false)
                    owner.view.showValidateLogin(user.userId)
                    val prefs2 = owner.view.requireViewContext().getSharedPreferences("DaaliPrefs", 0)
                    DaaliPrefs.prefs = prefs2
                    prefs2?.edit()?.putInt("view_status", 104)?.apply()
                } else {
                    owner.saveUser(userData)
                }
                val userId = user.userId
                app.analytics.AnalyticsEvents.setUserId(owner.view.getViewContext(), userId)
                app.analytics.AnalyticsEvents.logAuthEvent(owner.view.getViewContext(), "login")
            }
        } else {
            // Payloads that do not decrypt to UserData only hide loading.
            owner.view.showLoading(false)
        }
    }

    class UserDataTypeToken : te.a_2<UserData>()
}
