/*
 * Carries the fields of a new inquiry: only inquiry_type and descriptions are non-null, and every
 * other field, including the File, may be left null.
 */
package com.obroren.daali.jsonPojo.inquiry

import java.io.File
import qe.b_2

/**
 * The properties bankName and business carry the annotation strings payment_card and business_id,
 * so callers must set them by property name.
 */
data class InquiryRequest(

    @b_2("inquiry_type")
    var inquiry_type: String,

    @b_2("business_id")
    var business: String?,

    @b_2("date")
    var date: String?,

    @b_2("time")
    var time: String?,

    @b_2("amount")
    var amount: String?,

    @b_2("payment_card")
    var bankName: String?,

    @b_2("payment_type")
    var paymentType: String?,

    @b_2("merchant")
    var merchant: String?,

    @b_2("user")
    var user: String?,

    @b_2("refer_code")
    var referCode: String?,

    @b_2("refer_type")
    var referType: String?,


    @b_2("descriptions")
    var descriptions: String,

    @b_2("file")
    var file: File?
)
