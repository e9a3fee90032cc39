/*
 * Holds one review as a data class of mutable fields, each tagged with b_2 and its snake_case key;
 * rating and createdDate stay plain Strings, and isMyReview is the only Boolean.
 */
package com.obroren.daali.model

import qe.b_2

data class ReviewModel(
    @field:b_2("review_id")
    var reviewId: String,
    @field:b_2("user_id")
    var userId: String,
    @field:b_2("name")
    var name: String,
    @field:b_2("email")
    var email: String,
    @field:b_2("is_my_review")
    var isMyReview: Boolean,
    @field:b_2("image")
    var image: String,
    @field:b_2("rating")
    var rating: String,
    @field:b_2("review")
    var review: String,
    @field:b_2("profile_image")
    var profileImage: String,
    @field:b_2("created_date")
    var createdDate: String
)
