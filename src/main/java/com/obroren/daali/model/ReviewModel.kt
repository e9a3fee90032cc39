package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null with no default, so all ten must be supplied. Rating is held as text,
 * not a number.
 */
data class ReviewModel(
    @field:SerializedName("review_id")
    var reviewId: String,
    @field:SerializedName("user_id")
    var userId: String,
    @field:SerializedName("name")
    var name: String,
    @field:SerializedName("email")
    var email: String,
    @field:SerializedName("is_my_review")
    var isMyReview: Boolean,
    @field:SerializedName("image")
    var image: String,
    @field:SerializedName("rating")
    var rating: String,
    @field:SerializedName("review")
    var review: String,
    @field:SerializedName("profile_image")
    var profileImage: String,
    @field:SerializedName("created_date")
    var createdDate: String
)
