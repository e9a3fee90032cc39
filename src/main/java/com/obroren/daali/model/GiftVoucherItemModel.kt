package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * No field is nullable or defaulted. id is an Int, while amount and the other ids are Strings.
 */
data class GiftVoucherItemModel(
    @SerializedName("id") val id: Int,
    @SerializedName("item_id")
    val itemId: String,
    @SerializedName("voucher_id") val voucherId: String,
    @SerializedName("category_id")
    val categoryId: String,
    @SerializedName("code_number") val codeNumber: String,
    @SerializedName("item_title") val itemTitle: String,
    @SerializedName("item_description") val itemDescription: String,
    @SerializedName("amount") val amount: String,
    @SerializedName("image") val image: String,
    @SerializedName("secret_key") val secret_key: String,
    @SerializedName("url") val url: String,
    @SerializedName("pin") val pin: String

)
