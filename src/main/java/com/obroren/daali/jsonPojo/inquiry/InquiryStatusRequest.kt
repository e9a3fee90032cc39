package com.obroren.daali.jsonPojo.inquiry

import com.google.gson.annotations.SerializedName

/**
 * status is a plain String, and this class does not check its value.
 */
data class InquiryStatusRequest(
    @SerializedName("status")
    var status: String

)
