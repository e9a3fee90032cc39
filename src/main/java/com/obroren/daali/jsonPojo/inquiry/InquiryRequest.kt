package com.obroren.daali.jsonPojo.inquiry

import java.io.File
import com.google.gson.annotations.SerializedName

/**
 * Only inquiry_type and descriptions are non-null. bankName is tagged "payment_card" and business
 * "business_id", so the tags differ from the property names.
 */
data class InquiryRequest(

    @SerializedName("inquiry_type")
    var inquiry_type: String,

    @SerializedName("business_id")
    var business: String?,

    @SerializedName("date")
    var date: String?,

    @SerializedName("time")
    var time: String?,

    @SerializedName("amount")
    var amount: String?,

    @SerializedName("payment_card")
    var bankName: String?,

    @SerializedName("payment_type")
    var paymentType: String?,

    @SerializedName("merchant")
    var merchant: String?,

    @SerializedName("user")
    var user: String?,

    @SerializedName("refer_code")
    var referCode: String?,

    @SerializedName("refer_type")
    var referType: String?,


    @SerializedName("descriptions")
    var descriptions: String,

    @SerializedName("file")
    var file: File?
)
