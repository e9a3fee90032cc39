/*
 * Holds one voucher transaction as plain values, with each property tagged by a b_2 annotation
 * carrying a snake_case key; dates stay unformatted strings.
 */
package com.obroren.daali.model

import qe.b_2

/**
 * Only isUsed is a var, so usage can change in place; the display texts default to empty strings,
 * while validUntil and qrCodeImage may be null.
 */
data class VoucherTransModel(

    @b_2("voucher_transaction_id")
    val voucherTransactionId: String,

    @b_2("voucher_id")
    val voucherId: String,

    @b_2("voucher_number")
    val voucherNumber: String,

    @b_2("valid_until")
    val validUntil: String?,

    @b_2("qr_code_image")
    val qrCodeImage: String?,

    @b_2("is_used")
    var isUsed: Boolean,

    @b_2("redeem_type")
    val redeemType: String,

    @b_2("voucher_type")
    val voucherType: String,

    @b_2("type")
    val type: String,

    @b_2("title")
    val title: String = "",

    @b_2("description")
    val description: String = "",

    @b_2("business_name")
    val businessName: String = "",

    @b_2("terms_conditions")
    val termsConditions: String = "",

    @b_2("image")
    val image: String = "",

    @b_2("logo")
    val logo: String = "",

    @b_2("banner")
    val banner: String = "",

    @b_2("created_date")
    val createdDate: String,

    @b_2("updated_date")
    val updatedDate: String
)
