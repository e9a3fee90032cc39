/*
 * Reports the result of an account hide or unhide request: both outcomes clear the loading state,
 * success also reloads the account list, and a toast is shown only while the view is active.
 */
package app.presenter

import app.rx.Disposable
import app.rx.ResponseObserver
import app.utils.AppUtils

class AccountVisibilityObserver(private val presenter: AccountsPresenter, private val hide: Int) :
    ResponseObserver<Any> {
    override fun onError(error: Throwable) {
        presenter.view.setLoading(false)
        if(presenter.view.isActive()){
            // Only hide == 1 selects the hide wording; 0 or any other value gives the unhide
            // message.
            val msg = if(hide == 1)"Account Hide Failed" else "Account Unhide Failed"
            AppUtils.showToast(presenter.view.getViewContext(), msg)
        }
    }

    override fun onSuccess(t: Any) {
        presenter.view.setLoading(false)
        presenter.view.reloadAccounts()
        if(presenter.view.isActive()){
            val msg = if(hide == 1)"Account Hide Successfully" else "Account Unhide Successfully"
            AppUtils.showToast(presenter.view.getViewContext(), msg)
        }
    }

    override fun onSubscribe(d: Disposable) {

    }
}
