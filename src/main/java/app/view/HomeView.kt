/*
 * Callbacks for a one-form submission screen: loading, session expiry, success and a blank-name
 * error. Only showLoading has a default, and it forwards to setLoading.
 */
package app.view

import app.callbacks.BaseView2

/**
 * The become-an-ambassador screen (RepositoryPresenter4.view).
 */
interface HomeView : BaseView2 {
    fun setLoading(loading: Boolean)

    /** setLoading, as callers name it. */
    fun showLoading(loading: Boolean) = setLoading(loading)

    /** The server answered 401. */
    fun onSessionExpired()

    fun onActionSuccess()

    /** The name is blank: the form is not sent (ClickDispatcher3(0)). */
    fun showNameError()
}
