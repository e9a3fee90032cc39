/*
 * Groups a business's details, branches, coupons, offer and gift cards.
 */
package com.obroren.daali.model

/**
 * The details and offer may be null. The lists may be empty.
 */
data class BusinessDetailsDataModel(
    val details: BusinessModel?,
    val branchList: List<BranchModel>,
    val couponList: List<BusinessCouponModel>,
    val offerDetails: BusinessOffer?,
    val giftCardList: List<BusinessGiftModel>
)
