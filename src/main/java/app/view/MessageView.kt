/*
 * Callbacks that a message request reports through: a loading toggle, the server's reply together
 * with the reference it answers, an empty state, and a Context that defaults to getViewContext.
 */
package app.view

import android.content.Context
import app.callbacks.BaseView2

/**
 * The view of app.presenter.MessagePresenter: what MessageCallback reports.
 */
interface MessageView : BaseView2 {
    fun setLoading(loading: Boolean)

    /** The server's message, with the reference the request was sent for. */
    fun onMessageSent(message: String?, reference: String)

    fun showEmpty()

    /** MessageCallback names getViewContext so. */
    fun context(): Context = getViewContext()
}
