/*
 * Holds a title and a body, both nullable, so either may be absent.
 */
package com.obroren.daali.jsonPojo.giftcard

import qe.b_2

data class PurchaseMessageResponse(
    @b_2("title") val title: String?,
    @b_2("body") val body: String?
)
