/*
 * Pairs a request id with a Stripe payment id, both non-null strings.
 */
package com.obroren.daali.jsonPojo.giftcard

import qe.b_2

data class VoucherTransactionRequest(
    @b_2("request_id") var requestId: String,
    @b_2("stripe_payment_id") var stripePaymentId: String
)
