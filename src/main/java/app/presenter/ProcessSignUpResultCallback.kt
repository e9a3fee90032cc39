package app.presenter

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import app.listener.ResponseCallback

class ProcessSignUpResultCallback(private val presenter: SignUpPresenter):ResponseCallback{
    override fun onSuccess(data: Any) {
        presenter.view.showLoading(false);
        // Success reaches the view even when it is inactive; only the analytics event needs an
        // active view.
        presenter.view.onSignUpSuccess();

        if(presenter.view.isViewActive()){
            val context  =  presenter.view.getViewContext()
            FirebaseAnalytics.getInstance(context).a(Bundle().apply {
                putLong("success", 1)
            }, "process_sign_up")
        }
    }

    override fun onFailure(error: String?) {
        presenter.view.showLoading(false);

        if(presenter.view.isViewActive()){
            // Unlike success, the error is shown only for an active view.
            presenter.view.showSignUpError(error);
            val context  =  presenter.view.getViewContext()
            FirebaseAnalytics.getInstance(context).a(Bundle().apply {
                putLong("success", 0)
            }, "process_sign_up")
        }

    }

    override fun onFinish() {
        presenter.view.showLoading(false);
        // onFinish shows the sign-up server error rather than the generic one.
        presenter.view.showSignUpServerError();
    }
}
