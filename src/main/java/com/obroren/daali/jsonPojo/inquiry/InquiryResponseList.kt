package com.obroren.daali.jsonPojo.inquiry

import com.obroren.daali.model.InquiryReplyModel
import com.google.gson.annotations.SerializedName

/**
 * records is a List of InquiryReplyModel, unlike the single model in FeedbackResponse.
 */
data class InquiryResponseList(
    @SerializedName("records")
    val records: List<InquiryReplyModel>
)
