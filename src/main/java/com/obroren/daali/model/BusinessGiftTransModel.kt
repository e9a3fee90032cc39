package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * available is an Int here, unlike the String in BusinessGiftModel; logo, banner and price default
 * to empty but stay nullable, so callers must still handle null.
 */
data class BusinessGiftTransModel(
    @SerializedName("id") val id: Int,
    @SerializedName("gift_card_transaction_id") val gift_card_transaction_id: String,
    @SerializedName("gift_card_id") val giftCardId: String,
    @SerializedName("card_number") val cardNumber: String,
    @SerializedName("business_name") val businessName: String = "",
    @SerializedName("logo") val logo:String?= "",
    @SerializedName("banner") val banner:String?= "",
    @SerializedName("available") val available: Int,
    @SerializedName("price") val price: String?= "",
    @SerializedName("voucher_type") val voucherType: String,
    @SerializedName("pin") val pin: String,
    @SerializedName("valid_until") val validUntil: String?,
    @SerializedName("qr_code_image") val qrCodeImage: String?,
    @SerializedName("is_used") val isUsed: Boolean,
    @SerializedName("created_date") val createdDate: String,
    @SerializedName("updated_date") val updatedDate: String
)
