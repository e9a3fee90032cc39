/*
 * Handles the result of an email change. On a BaseResponse it requeries the stored users and tells
 * the view the email changed. If the view is still attached, it also sets a refresh flag in shared
 * preferences, logs a success analytics event and shows the server's message. Errors show a toast
 * and log a failure event. Every path clears the loading indicator first.
 */
package app.presenter

import android.os.Bundle
import app.util.AppUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.jsonPojo.base.BaseResponse
import app.prefs.AppPrefs
import app.response.ResponseCallback

class EmailChangeCallback(
    private val owner: UserRepositoryPresenter,
) : ResponseCallback {

    override fun onSuccess(data: Any) {
        owner.view.setLoading(false)
        if (data is BaseResponse) {
            // The user query is started before the view is notified, and ListSubmitLambda takes
            // its result.
            owner.userDataSource.queryAllUsers(ListSubmitLambda(owner))
            val user = owner.view
            user.onEmailChanged()
            if (user.isAttached()) {
                val sharedPreferences = user.getViewContext().getSharedPreferences("DaaliPrefs", 0)
                // The preferences handle is also stored in the shared AppPrefs holder, which
                // ReferCodeCallback sets the same way.
                AppPrefs.preferences = sharedPreferences
                val editor = sharedPreferences?.edit()
                editor?.putBoolean("view_refresh", true)
                editor?.apply()

                // The same event name is logged with success 1 here and 0 in onError, so the two
                // outcomes can be told apart.
                FirebaseAnalytics.getInstance(user.getViewContext())
                    .logEvent(
                        "changed_email",
                        Bundle().apply {
                            putLong("success", 1)
                        },
                    )

                AppUtils.showToast(user.getViewContext(), data.message.orEmpty())
            }
        }
    }

    override fun onError(message: String?) {
        val fragment = owner.view
        owner.view.setLoading(false)
        if (fragment.isAttached()) {
            AppUtils.showToast(fragment.getViewContext(), message ?: "")

            FirebaseAnalytics.getInstance(fragment.getViewContext())
                .logEvent(
                    "changed_email",
                    Bundle().apply {
                        putLong("success", 0)
                    },
                )
        }
    }

    override fun onComplete() {
        owner.view.setLoading(false)
        // Completion always reports an expired session, whether or not the view is attached.
        owner.view.onSessionExpired()
    }
}
