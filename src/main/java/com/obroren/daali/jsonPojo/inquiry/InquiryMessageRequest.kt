package com.obroren.daali.jsonPojo.inquiry

import java.io.File
import com.google.gson.annotations.SerializedName

/**
 * message must always be set; file is the only nullable field.
 */
data class InquiryMessageRequest(
    @SerializedName("message")
    var message: String,

    @SerializedName("file")
    var file: File?
)
