/*
 * Holds one gift voucher transaction: the voucher's identifiers, its title, description and redeem
 * text, QR data, validity dates, status and an optional nested GiftVoucherItemModel. The title,
 * description, businessName, howToRedeem, termCondition and image fields default to empty strings,
 * and balanceUrl defaults to null. Every other nullable field has no default, so callers must pass
 * it, even as null.
 */
package com.obroren.daali.model

import qe.b_2

/**
 * isUsed is the only var, so it can change on an existing instance; the data class includes it in
 * equals, hashCode and copy.
 */
data class GiftVoucherTransModel(
    @b_2("gv_transaction_id")
    val transactionId: String,
    @b_2("title")
    val title: String = "",
    @b_2("description")
    val description: String = "",
    @b_2("business_name")
    val businessName: String = "",
    @b_2("how_to_redeem")
    val howToRedeem: String = "",
    @b_2("term_condition")
    val termCondition: String = "",
    @b_2("voucher_id")
    val voucherId: String,
    @b_2("voucher_number")
    val voucherNumber: String,
    @b_2("voucher_item_id")
    val voucherItemId: String,
    @b_2("balance_url")
    val balanceUrl: String? = null,
    @b_2("qr_code_image")
    val qrCodeImage: String?,
    @b_2("qr_code")
    val qrCode: String?,
    @b_2("valid_until")
    val validUntil: String?,
    @b_2("expire_date")
    val expireDate: String?,
    @b_2("status")
    val status: String,
    @b_2("is_used")
    var isUsed: Boolean,
    @b_2("created_date")
    val createdDate: String,
    @b_2("updated_date")
    val updatedDate: String,
    @b_2("business")
    val business: String?,
    @b_2("logo")
    val logo: String?,
    @b_2("banner")
    val banner: String?,
    @b_2("image")
    val image: String = "",
    @b_2("item")
    val itemVoucher: GiftVoucherItemModel?
)
