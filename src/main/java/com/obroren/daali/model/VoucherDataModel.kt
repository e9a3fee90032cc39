/*
 * Groups business vouchers, popular and experience gift vouchers, user goals and a single
 * RewardModel; every list and the reward are read-only and non-null.
 */
package com.obroren.daali.model

import qe.b_2

data class VoucherDataModel(
    @b_2("voucher_list") val voucherList: List<BusinessVoucherModel>,
    @b_2("popular_list") val popularList: List<GiftVoucherModel>,
    @b_2("experience_list") val experienceList: List<GiftVoucherModel>,
    @b_2("goal_list") val goalList: List<UserGoalModel>,
    @b_2("reward") val reward: RewardModel
)
