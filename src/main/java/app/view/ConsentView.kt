/*
 * Paged list callbacks whose rows are untyped (List<Any>), so the implementer decides how each
 * item is shown; setPagination carries the paging state.
 */
package app.view

import app.callbacks.BaseView2
import com.obroren.daali.model.Pagination

/**
 * The experiences list (ExperienceListFragment): the voucher a row opens.
 */
interface ConsentView : BaseView2 {
    fun openVoucherDetails(position: Int)

    fun setLoading(value: Boolean)

    /** The server answered 401. */
    fun onSessionExpired()

    fun showItems(experiences: List<Any>)

    fun addItems(experiences: List<Any>)

    fun setPagination(pagination: Pagination)
}
