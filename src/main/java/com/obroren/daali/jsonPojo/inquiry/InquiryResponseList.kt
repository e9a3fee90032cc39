/*
 * Wraps a list of InquiryReplyModel entries in a records property.
 */
package com.obroren.daali.jsonPojo.inquiry

import com.obroren.daali.model.InquiryReplyModel
import qe.b_2

data class InquiryResponseList(
    @b_2("records")
    val records: List<InquiryReplyModel>
)
