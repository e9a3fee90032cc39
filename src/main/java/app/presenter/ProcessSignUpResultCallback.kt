/*
 * Reports the sign-up result to the view: success marks the phone number as saved, an error is
 * shown, and completion shows that the account exists. Each path hides the loading indicator
 * first.
 */
package app.presenter

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import app.listener.ResponseCallback

class ProcessSignUpResultCallback(private val presenter: SignUpPresenter):ResponseCallback{
    override fun onSuccess(data: Any) {
        presenter.view.showLoading(false);
        presenter.view.onPhoneNumberSaved();

        // The process_sign_up event is logged with success 1 here and 0 on error. It is logged
        // only while the view is active, because it needs the view context.
        if(presenter.view.isViewActive()){
            val context  =  presenter.view.getViewContext()
            FirebaseAnalytics.getInstance(context).logEvent("process_sign_up", Bundle().apply {
                putLong("success", 1)
            })
        }
    }

    override fun onError(error: String?) {
        presenter.view.showLoading(false);

        if(presenter.view.isViewActive()){
            presenter.view.showRequestError(error);
            val context  =  presenter.view.getViewContext()
            FirebaseAnalytics.getInstance(context).logEvent("process_sign_up", Bundle().apply {
                putLong("success", 0)
            })
        }

    }

    override fun onComplete() {
        presenter.view.showLoading(false);
        // onFinish (409: the number is registered already) offers the login instead.
        presenter.view.showAccountExists();
    }
}
