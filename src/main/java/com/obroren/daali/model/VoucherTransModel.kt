package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * isUsed is the only mutable field, so redemption state can change in place; validUntil and
 * qrCodeImage may be null, and both dates stay raw strings with no parsing here.
 */
data class VoucherTransModel(

    @SerializedName("voucher_transaction_id")
    val voucherTransactionId: String,

    @SerializedName("voucher_id")
    val voucherId: String,

    @SerializedName("voucher_number")
    val voucherNumber: String,

    @SerializedName("valid_until")
    val validUntil: String?,

    @SerializedName("qr_code_image")
    val qrCodeImage: String?,

    @SerializedName("is_used")
    var isUsed: Boolean,

    @SerializedName("redeem_type")
    val redeemType: String,

    @SerializedName("voucher_type")
    val voucherType: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("title")
    val title: String = "",

    @SerializedName("description")
    val description: String = "",

    @SerializedName("business_name")
    val businessName: String = "",

    @SerializedName("terms_conditions")
    val termsConditions: String = "",

    @SerializedName("image")
    val image: String = "",

    @SerializedName("logo")
    val logo: String = "",

    @SerializedName("banner")
    val banner: String = "",

    @SerializedName("created_date")
    val createdDate: String,

    @SerializedName("updated_date")
    val updatedDate: String
)
