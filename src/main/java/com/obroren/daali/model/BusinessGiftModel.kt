package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * qty is the only mutable field and starts at 0 when omitted; being in the constructor, it counts
 * in equals and hashCode, so changing it changes equality.
 */
data class BusinessGiftModel(
    @SerializedName("id") val id: Int,
    @SerializedName("gift_card_id") val giftCardId: String,
    @SerializedName("business_id") val businessId: String,
    @SerializedName("title") val title: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("price") val price: String,
    @SerializedName("card_number") val cardNumber: String,
    @SerializedName("valid_until") val validUntil: String,
    @SerializedName("qr_code_image") val qrCodeImage: String?,
    @SerializedName("selling_price") val sellingPrice: String,
    @SerializedName("selling_point") val sellingPoint: String,
    @SerializedName("status") val status: Int,
    @SerializedName("created_date") val createdDate: String,
    @SerializedName("updated_date") val updatedDate: String,
    @SerializedName("name") val name: String,
    @SerializedName("available") val available: String,
    @SerializedName("qty") var qty: Int = 0
)
