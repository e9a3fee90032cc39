/*
 * Holds one gift card transaction, linking its card number to business display data, a voucher PIN
 * and whether it has been used.
 */
package com.obroren.daali.model

import qe.b_2

/**
 * Every property is read-only. businessName, logo, banner and price default to an empty string
 * when not passed. available is an Int here, unlike the String in BusinessGiftModel.
 */
data class BusinessGiftTransModel(
    @b_2("id") val id: Int,
    @b_2("gift_card_transaction_id") val gift_card_transaction_id: String,
    @b_2("gift_card_id") val giftCardId: String,
    @b_2("card_number") val cardNumber: String,
    @b_2("business_name") val businessName: String = "",
    @b_2("logo") val logo:String?= "",
    @b_2("banner") val banner:String?= "",
    @b_2("available") val available: Int,
    @b_2("price") val price: String?= "",
    @b_2("voucher_type") val voucherType: String,
    @b_2("pin") val pin: String,
    @b_2("valid_until") val validUntil: String?,
    @b_2("qr_code_image") val qrCodeImage: String?,
    @b_2("is_used") val isUsed: Boolean,
    @b_2("created_date") val createdDate: String,
    @b_2("updated_date") val updatedDate: String
)
