/*
 * Holds one gift card that a business offers. Every property is read-only except qty, which starts
 * at 0 unless it is passed in.
 */
package com.obroren.daali.model

import qe.b_2

/**
 * Price, sellingPrice, sellingPoint, available and the dates are Strings, so callers must parse
 * them. Since qty takes part in the data class equals and hashCode, changing it changes equality.
 */
data class BusinessGiftModel(
    @b_2("id") val id: Int,
    @b_2("gift_card_id") val giftCardId: String,
    @b_2("business_id") val businessId: String,
    @b_2("title") val title: String,
    @b_2("slug") val slug: String,
    @b_2("price") val price: String,
    @b_2("card_number") val cardNumber: String,
    @b_2("valid_until") val validUntil: String,
    @b_2("qr_code_image") val qrCodeImage: String?,
    @b_2("selling_price") val sellingPrice: String,
    @b_2("selling_point") val sellingPoint: String,
    @b_2("status") val status: Int,
    @b_2("created_date") val createdDate: String,
    @b_2("updated_date") val updatedDate: String,
    @b_2("name") val name: String,
    @b_2("available") val available: String,
    @b_2("qty") var qty: Int = 0
)
