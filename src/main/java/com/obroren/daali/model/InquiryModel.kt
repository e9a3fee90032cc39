/*
 * Holds one inquiry record parsed from JSON by Gson; each property is bound to a JSON key by
 * @field:SerializedName, so the key strings, not the Kotlin names, decide which value lands where.
 */
package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a key missing from the JSON can leave a non-null property
 * such as status holding null; referUser reads the key user.
 */
data class InquiryModel(
    @field:SerializedName("inquiry_id")
    var inquiryId: String,
    @field:SerializedName("inquiry_type")
    var inquiryType: String,

    @field:SerializedName("payment_type")
    var payment_type: String?,

    @field:SerializedName("payment_card")
    var payment_card: String?,

    @field:SerializedName("business_id")
    var business_id: String?,

    @field:SerializedName("image")
    var image: String?,


    @field:SerializedName("status")
    var status: String,
    @field:SerializedName("descriptions")
    var descriptions: String,
    @field:SerializedName("amount")
    var amount: String?,
    @field:SerializedName("date")
    var date: String?,
    @field:SerializedName("time")
    var time: String?,
    @field:SerializedName("user")
    var referUser: String?,
    @field:SerializedName("refer_code")
    var referCode: String?,
    @field:SerializedName("refer_type")
    var referType: String?,

    @field:SerializedName("reply_count")
    var reply_count: String?,


    @field:SerializedName("image_path")
    var imagePath: String?,
    @field:SerializedName("created_date")
    var createdDate: String,
    @field:SerializedName("updated_date")
    var updatedDate: String
)
