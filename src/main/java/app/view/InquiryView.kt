package app.view

import app.callbacks.BaseView2
import com.obroren.daali.jsonPojo.inquiry.InquiryResponseList
import com.obroren.daali.model.InquiryModel

/**
 * An inquiry and its replies as InquiryPresenter's callbacks see it.
 */
interface InquiryView : BaseView2 {
    fun setLoading(loading: Boolean)

    /** The server answered 401. */
    fun onSessionExpired()

    fun showInquiry(inquiry: InquiryModel)

    fun showInquiries(inquiries: InquiryResponseList)

    fun onInquiryStatusUpdated()

    fun onVerified(primaryValue: String, secondaryValue: String)
}
