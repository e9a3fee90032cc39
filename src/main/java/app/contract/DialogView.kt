/*
 * Form contract layered on BaseView2. setLoading defaults to doing nothing, so showLoading has no
 * effect unless an implementation overrides setLoading.
 */
package app.contract

import app.callbacks.BaseView2
import com.obroren.daali.model.ReferStatusModel

/**
 * The inquiry form (InquiryFragment) as RepositoryPresenter6's callbacks see it.
 */
interface DialogView : BaseView2 {
    fun setLoading(loading: Boolean) {}

    /** setLoading, as callers name it. */
    fun showLoading(loading: Boolean) = setLoading(loading)

    /** The inquiry was sent and its message dismissed: the screen closes. */
    fun onRequestSent()

    /** The server answered 401. */
    fun onSessionExpired()

    fun showReferStatus(statusModel: ReferStatusModel)

    /**
     * The FAQ items arrive as List<Any>, and the implementation casts them.
     */
    fun showFaqs(list: List<Any>)
}
