package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Only isUsed is a var, so the used flag can change on an existing instance. Only balanceUrl and
 * the text fields defaulting to "" may be left out when constructing; other nullable fields, like
 * qrCode, must still be passed, even as null.
 */
data class GiftVoucherTransModel(
    @SerializedName("gv_transaction_id")
    val transactionId: String,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("business_name")
    val businessName: String = "",
    @SerializedName("how_to_redeem")
    val howToRedeem: String = "",
    @SerializedName("term_condition")
    val termCondition: String = "",
    @SerializedName("voucher_id")
    val voucherId: String,
    @SerializedName("voucher_number")
    val voucherNumber: String,
    @SerializedName("voucher_item_id")
    val voucherItemId: String,
    @SerializedName("balance_url")
    val balanceUrl: String? = null,
    @SerializedName("qr_code_image")
    val qrCodeImage: String?,
    @SerializedName("qr_code")
    val qrCode: String?,
    @SerializedName("valid_until")
    val validUntil: String?,
    @SerializedName("expire_date")
    val expireDate: String?,
    @SerializedName("status")
    val status: String,
    @SerializedName("is_used")
    var isUsed: Boolean,
    @SerializedName("created_date")
    val createdDate: String,
    @SerializedName("updated_date")
    val updatedDate: String,
    @SerializedName("business")
    val business: String?,
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("banner")
    val banner: String?,
    @SerializedName("image")
    val image: String = "",
    @SerializedName("item")
    val itemVoucher: GiftVoucherItemModel?
)
