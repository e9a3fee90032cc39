/*
 * A single callback through which a reply row hands over the image URL to open.
 */
package app.view

import app.callbacks.BaseView2

/**
 * The ticket replies (InquiryReplyActivity): the reply image a row opens.
 */
interface InquiryReplyView : BaseView2 {
    fun openImage(url: String)
}
