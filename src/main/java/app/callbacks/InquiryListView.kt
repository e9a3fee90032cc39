/*
 * Screen contract for the ticket list, layered on BaseView2. Implementers supply setLoading, and
 * showLoading only forwards to it.
 */
package app.callbacks

import com.obroren.daali.model.InquiryModel
import com.obroren.daali.model.Pagination

/**
 * The user's tickets (InquiryListFragment): what its presenter shows and the ticket a row opens.
 */
interface InquiryListView : BaseView2 {
    fun setLoading(loading: Boolean)

    /** setLoading, as callers name it. */
    fun showLoading(loading: Boolean) = setLoading(loading)

    fun setPagination(pagination: Pagination)

    fun showInquiries(inquiries: List<InquiryModel>)

    /**
     * This takes a nullable list, unlike showInquiries, so an implementation must cope with null.
     */
    fun appendInquiries(inquiries: List<InquiryModel>?)

    fun openInquiry(tx: Int)
}
