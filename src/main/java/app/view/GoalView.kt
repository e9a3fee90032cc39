package app.view

import app.callbacks.BaseView2

/**
 * The add-goal search screen as GoalPresenter's callbacks see it.
 */
interface GoalView : BaseView2 {
    fun setLoading(loading: Boolean)

    /** The server answered 401. */
    fun onSessionExpired()

    /** The goal was added: the screen closes. */
    fun finish()
}
