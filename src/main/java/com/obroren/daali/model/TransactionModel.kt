package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Points, amounts and the debit/credit flags are strings, so callers must parse them, while
 * isUserReview is a Boolean. businessName is read from "name" and businessCategory from "title".
 */
data class TransactionModel(
    @SerializedName("transaction_id")
    val transactionId: String,

    @SerializedName("business_id")
    val businessId: String?,

    @SerializedName("branch_id")
    val branchId: String?,

    @SerializedName("campaign_title")
    val campaignTitle: String?,

    @SerializedName("point")
    val point: String,

    @SerializedName("spent_amount")
    val spentAmount: String,

    @SerializedName("is_debit")
    val isDebit: String,

    @SerializedName("is_credit")
    val isCredit: String,

    @SerializedName("name")
    val businessName: String?,

    @SerializedName("title")
    val businessCategory: String?,

    @SerializedName("purpose")
    val purpose: String,

    @SerializedName("transaction_date")
    val transactionDate: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("point_type")
    val pointType: String,

    @SerializedName("image_path")
    val imagePath: String,

    @SerializedName("campaign_logo")
    val campaignLogo: String?,

    @SerializedName("logo")
    val logo: String?,

    @SerializedName("converted_points")
    val convertedPoints: ConvertedPointModel?,

    @SerializedName("is_user_review")
    val isUserReview: Boolean
)
