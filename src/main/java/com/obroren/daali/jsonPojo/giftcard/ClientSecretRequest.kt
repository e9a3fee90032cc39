/*
 * Holds a quantity and a Float amount; the gift flag, sender name, email and message default to 0
 * and empty strings.
 */
package com.obroren.daali.jsonPojo.giftcard

import qe.b_2

data class ClientSecretRequest(
    @b_2("qty")          var qty: Int,
    @b_2("amount")       var amount: Float,
    @b_2("is_gift")      var isGift: Int = 0,
    @b_2("name")         var senderName: String = "",
    @b_2("email")        var senderEmail: String = "",
    @b_2("message")      var message: String = ""
)
