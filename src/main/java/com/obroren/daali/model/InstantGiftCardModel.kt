package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Amount limits and step are nullable strings, so callers must parse them before doing arithmetic
 * and handle null or non-numeric text. isBoosting is a string flag that defaults to "0", not a
 * Boolean. pointType defaults to "premium" in the constructor. Fields with no default, such as
 * giftCardId and imageUrl, must always be given.
 */
data class InstantGiftCardModel(@SerializedName("gift_card_id")
    var giftCardId: String,
                                @SerializedName("title")
    var title: String,
                                @SerializedName("description")
    var description: String?,
                                @SerializedName("term_condition")
    var termCondition: String?,
                                @SerializedName("how_to_redeem")
                                var how_to_redeem: String?,
                                @SerializedName("reward")
    var reward: String,
                                @SerializedName("percentage")
    var percentage: Float? = null,
                                @SerializedName("open_banking_reward")
                                var openBankingReward: Float? = null,
                                @SerializedName("image")
                                var image: String?,
                                @SerializedName("price_input")
                                var priceInput: Boolean = false,
                                @SerializedName("image_url")
                                var imageUrl: String,
                                @SerializedName("min_amount")
                                var minAmount: String? = null,
                                @SerializedName("max_amount")
                                var maxAmount: String? = null,
                                @SerializedName("step_amount")
                                var stepAmount: String? = null,
                                @SerializedName("is_favorite")
                                var isFavourite: Boolean,
                                @SerializedName("point_type")
                                var pointType : String = "premium",
                                @SerializedName("is_boosting")
                                var isBoosting : String? = "0",
                                @SerializedName("boost_info")
                                var boostInfo: BoostInfoModel? = null,
                                @SerializedName("amounts")
                                var amounts: List<Double>? = null)
