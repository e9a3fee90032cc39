package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Every list and reward are non-null; an empty section needs an empty list.
 */
data class VoucherDataModel(
    @SerializedName("voucher_list") val voucherList: List<BusinessVoucherModel>,
    @SerializedName("popular_list") val popularList: List<GiftVoucherModel>,
    @SerializedName("experience_list") val experienceList: List<GiftVoucherModel>,
    @SerializedName("goal_list") val goalList: List<UserGoalModel>,
    @SerializedName("reward") val reward: RewardModel
)
