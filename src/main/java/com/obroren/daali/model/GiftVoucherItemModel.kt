/*
 * Holds one voucher item as immutable, non-null properties covering ids, code number, title,
 * description, image, url, pin and secret key, with amount kept as a String. Each property carries
 * a b_2 annotation with the snake_case form of its name.
 */
package com.obroren.daali.model

import qe.b_2

data class GiftVoucherItemModel(
    @b_2("id") val id: Int,
    @b_2("item_id")
    val itemId: String,
    @b_2("voucher_id") val voucherId: String,
    @b_2("category_id")
    val categoryId: String,
    @b_2("code_number") val codeNumber: String,
    @b_2("item_title") val itemTitle: String,
    @b_2("item_description") val itemDescription: String,
    @b_2("amount") val amount: String,
    @b_2("image") val image: String,
    @b_2("secret_key") val secret_key: String,
    @b_2("url") val url: String,
    @b_2("pin") val pin: String

)
