package com.obroren.daali.jsonPojo.business

import com.google.gson.annotations.SerializedName

/**
 * Every field may be null. The rating is a string, not a number.
 */
data class ReviewRequest(
    @SerializedName("transaction_id")  var transactionId: String?,
    @SerializedName("review") var review: String?,
    @SerializedName("rating")  var rating: String?
)
