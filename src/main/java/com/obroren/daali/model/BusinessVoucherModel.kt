package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * A partner's deal voucher bought with card payment or points. qty is the quantity chosen on
 * screen, not a server field: the screens set it to 1 before showing the list.
 */
data class BusinessVoucherModel(
    @SerializedName("voucher_id") var voucherId: String,
    @SerializedName("title") var title: String,
    @SerializedName("name") var name: String,
    @SerializedName("description") var description: String?,
    @SerializedName("terms_conditions") var termsConditions: String?,
    @SerializedName("image") var image: String,
    @SerializedName("image_url") var imageUrl: String,
    @SerializedName("selling_point") var sellingPoint: String,
    @SerializedName("selling_price") var sellingPrice: String,
    @SerializedName("original_price") var originalPrice: String,
    @SerializedName("is_goal") var isGoal: Boolean = false,
    @SerializedName("goal_id") var goalId: String? = null,
    var qty: Int = 1
)
