/*
 * The screen's callbacks: a loading toggle, opening login after logout, and the offline case.
 */
package views

import app.callbacks.BaseView2

/**
 * The PIN screen (PinCodeActivity = ProfileRepositoryHolder.presenter; DI's app.ui.PinCodeView).
 */
interface CampaignListPresenter : BaseView2 {
    /**
     * Shows or hides the busy state while a request runs.
     */
    fun setLoading(loading: Boolean)

    /** Logged out: the login screen opens. */
    fun navigateToAuth()

    /** Logout was tapped while offline: nothing is sent (ViewClickListener2(3)). */
    fun onNoInternet()
}
