/*
 * Holds a non-null message text plus an optional File that may be null.
 */
package com.obroren.daali.jsonPojo.inquiry

import java.io.File
import qe.b_2

data class InquiryMessageRequest(
    @b_2("message")
    var message: String,

    @b_2("file")
    var file: File?
)
