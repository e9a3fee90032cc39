package app.presenter

import app.view.MessageView

/**
 * The presenter MessageCallback reports to; it reads only the view.
 */
class MessagePresenter {
    /** Must be assigned before use; reading it earlier throws UninitializedPropertyAccessException. */
    lateinit var view: MessageView
}
