/*
 * Carries one non-null status string, which stays mutable after construction.
 */
package com.obroren.daali.jsonPojo.inquiry

import qe.b_2

data class InquiryStatusRequest(
    @b_2("status")
    var status: String

)
