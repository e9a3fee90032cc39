/*
 * Holds a quantity, a Double amount and a required integer gift flag; the sender name, email and
 * message default to empty strings.
 */
package com.obroren.daali.jsonPojo.giftcard

import qe.b_2

data class VoltPaymentTokenRequest(
    @b_2("qty") var qty: Int,
    @b_2("amount") var amount: Double,
    @b_2("is_gift") var isGift: Int,
    @b_2("name")    var senderName: String = "",
    @b_2("email")   var senderEmail: String = "",
    @b_2("message") var message: String = ""
)
