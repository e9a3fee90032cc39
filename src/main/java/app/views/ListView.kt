/*
 * FAQ list callbacks: setLoading defaults to a no-op, the FAQs arrive untyped as a List of Any,
 * and goBack answers an expired session.
 */
package app.views

import app.callbacks.BaseView2

/**
 * The FAQ list (FaqsListFragment = PermissionCheckPresenter.view).
 */
interface ListView : BaseView2 {
    fun setLoading(loading: Boolean) {}

    fun showFaqs(list: List<Any>)

    /** The server answered 401: the host goes back. */
    fun goBack()
}
