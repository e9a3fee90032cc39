/*
 * Immutable record of one transaction, with each property annotated by a snake_case key string.
 * Points, amounts and the debit and credit flags are held as strings. isUserReview is a Boolean,
 * and convertedPoints nests a ConvertedPointModel.
 */
package com.obroren.daali.model

import qe.b_2

/**
 * The business, branch, campaign, name, title, logo and convertedPoints properties are nullable;
 * every other property must be present.
 */
data class TransactionModel(
    @b_2("transaction_id")
    val transactionId: String,

    @b_2("business_id")
    val businessId: String?,

    @b_2("branch_id")
    val branchId: String?,

    @b_2("campaign_title")
    val campaignTitle: String?,

    @b_2("point")
    val point: String,

    @b_2("spent_amount")
    val spentAmount: String,

    @b_2("is_debit")
    val isDebit: String,

    @b_2("is_credit")
    val isCredit: String,

    @b_2("name")
    val businessName: String?,

    @b_2("title")
    val businessCategory: String?,

    @b_2("purpose")
    val purpose: String,

    @b_2("transaction_date")
    val transactionDate: String,

    @b_2("status")
    val status: String,

    @b_2("type")
    val type: String,

    @b_2("point_type")
    val pointType: String,

    @b_2("image_path")
    val imagePath: String,

    @b_2("campaign_logo")
    val campaignLogo: String?,

    @b_2("logo")
    val logo: String?,

    @b_2("converted_points")
    val convertedPoints: ConvertedPointModel?,

    @b_2("is_user_review")
    val isUserReview: Boolean
)
