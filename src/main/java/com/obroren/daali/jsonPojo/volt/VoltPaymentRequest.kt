/*
 * Carries a payment request; callers must supply uniqueReference and payer, while the four
 * redirect URLs and callback stay mutable after construction.
 */
package com.obroren.daali.jsonPojo.volt

data class VoltPaymentRequest(
        val currencyCode:String="GBP",
        val amount:Double =1000.00,
        val type: String = "OTHER",
        val bank:String="",
        val uniqueReference:String,
        val payer: Payer,
        var paymentSuccessUrl:String ="",
        var paymentFailureUrl:String ="",
        var paymentPendingUrl:String ="",
        var paymentCancelUrl:String ="",
        var callback:String =""
)
