/*
 * Holds one gift card's data as a mutable data class whose properties each carry a b_2 tag naming
 * a snake_case key, and whose equality, hashing and copy cover every constructor property.
 */
package com.obroren.daali.model

import qe.b_2

/**
 * Nine parameters have no default and must be passed, including description, termCondition,
 * how_to_redeem and image even though they accept null. Because defaulted parameters such as
 * percentage sit before required ones such as image, callers who skip defaults must name the later
 * arguments. Unset pointType becomes "premium" and isBoosting the string "0". Amount limits stay
 * strings while amounts holds Double values.
 */
data class InstantGiftCardModel(@b_2("gift_card_id")
    var giftCardId: String,
                                @b_2("title")
    var title: String,
                                @b_2("description")
    var description: String?,
                                @b_2("term_condition")
    var termCondition: String?,
                                @b_2("how_to_redeem")
                                var how_to_redeem: String?,
                                @b_2("reward")
    var reward: String,
                                @b_2("percentage")
    var percentage: Float? = null,
                                @b_2("open_banking_reward")
                                var openBankingReward: Float? = null,
                                @b_2("image")
                                var image: String?,
                                @b_2("price_input")
                                var priceInput: Boolean = false,
                                @b_2("image_url")
                                var imageUrl: String,
                                @b_2("min_amount")
                                var minAmount: String? = null,
                                @b_2("max_amount")
                                var maxAmount: String? = null,
                                @b_2("step_amount")
                                var stepAmount: String? = null,
                                @b_2("is_favorite")
                                var isFavourite: Boolean,
                                @b_2("point_type")
                                var pointType : String = "premium",
                                @b_2("is_boosting")
                                var isBoosting : String? = "0",
                                @b_2("boost_info")
                                var boostInfo: BoostInfoModel? = null,
                                @b_2("amounts")
                                var amounts: List<Double>? = null)
