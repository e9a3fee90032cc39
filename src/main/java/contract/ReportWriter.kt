/*
 * View contract for an inquiry screen, through which the presenter pushes loading state, inquiry
 * lists and details, reply confirmations and image URLs.
 */
package contract

import app.callbacks.BaseView2
import com.obroren.daali.jsonPojo.inquiry.InquiryResponseList
import com.obroren.daali.model.InquiryModel

/**
 * An inquiry and its replies (InquiryReplyActivity = InquiryPresenter.view; = app.view.ReportWriter,
 * app.view.InquiryView).
 */
interface ReportWriter : BaseView2 {
    /**
     * Does nothing by default, so screens without a progress view need not override it;
     * showLoading forwards here.
     */
    fun setLoading(loading: Boolean) {}

    /** setLoading, as callers name it. */
    fun showLoading(loading: Boolean) = setLoading(loading)

    /** The server answered 401. */
    fun logout()

    fun showInquiries(inquiryData: InquiryResponseList)

    /** The inquiry's status was changed to closed. */
    fun markInquiryClosed()

    fun showInquiryDetails(inquiryModel: InquiryModel)

    fun onReplySent(inquiryId: String, reply: String)

    fun showImageGallery(imgUrl: String)
}
