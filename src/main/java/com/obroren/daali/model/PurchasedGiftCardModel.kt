/*
 * Holds one purchased gift card with its ids, redemption code, pin, QR image, display text,
 * expiry, and used and status flags.
 */
package com.obroren.daali.model

import qe.b_2

/**
 * Callers must pass both ids, expireDate, isUsed, status and createdDate; only isUsed and status
 * are var, so only they can change later.
 */
data class PurchasedGiftCardModel(
    @b_2("gift_transaction_id") val transactionId: String,
    @b_2("gift_card_id") val giftCardId: String,
    @b_2("title") val title: String = "",
    @b_2("amount") val amount:String ="",
    @b_2("code_number") val codeNumber: String? = "",
    @b_2("pin") val pin: String? = "",
    @b_2("qr_image") val qrImage: String? = "",
    @b_2("vendor_url") val vendorUrl: String? = "",
    @b_2("description") val description: String = "",
    @b_2("how_to_redeem") val howToRedeem: String = "",
    @b_2("term_condition") val termCondition: String = "",
    @b_2("balance_url") val balanceUrl: String? = null,
    @b_2("image") val image: String = "",
    @b_2("expire_date") val expireDate: String?,
    @b_2("is_used") var isUsed: Boolean,
    @b_2("status")var status: Boolean,
    @b_2("created_date") val createdDate: String,

    )
