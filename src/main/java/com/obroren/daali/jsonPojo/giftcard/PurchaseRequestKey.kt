/*
 * Wraps one non-null request id string, the type's only field.
 */
package com.obroren.daali.jsonPojo.giftcard

import qe.b_2

data class PurchaseRequestKey(
    @b_2("request_id") var requestId: String
)
