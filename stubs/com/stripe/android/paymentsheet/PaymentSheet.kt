// Stand-in for Stripe's PaymentSheet (billing, not rebuilt here). It takes no payment: every
// sheet that is presented answers Canceled, unless a test itself sets nextResultForTests.
package com.stripe.android.paymentsheet

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment

class PaymentSheet(private val callback: PaymentSheetResultCallback) {
    constructor(activity: ComponentActivity, callback: PaymentSheetResultCallback) : this(callback)

    constructor(fragment: Fragment, callback: PaymentSheetResultCallback) : this(callback)

    fun presentWithPaymentIntent(paymentIntentClientSecret: String, configuration: Configuration? = null) {
        // The client secret and configuration are ignored, unlike the real sheet, which shows
        // payment UI and confirms the intent with them.
        val result = nextResultForTests ?: PaymentSheetResult.Canceled
        nextResultForTests = null
        Handler(Looper.getMainLooper()).post { callback.onPaymentSheetResult(result) }
    }

    data class Configuration(
        val merchantDisplayName: String,
        val customer: CustomerConfiguration? = null,
        val googlePay: GooglePayConfiguration? = null,
        val defaultBillingDetails: BillingDetails? = null,
        val allowsDelayedPaymentMethods: Boolean = false
    )

    data class CustomerConfiguration(val id: String, val ephemeralKeySecret: String)

    data class GooglePayConfiguration(
        val environment: Environment,
        val countryCode: String,
        val currencyCode: String? = null
    ) {
        enum class Environment { Production, Test }
    }

    data class BillingDetails(val address: Address? = null)

    data class Address(val country: String? = null)

    companion object {
        /** Only a test sets this: the result the next presented sheet reports. */
        @JvmStatic
        var nextResultForTests: PaymentSheetResult? = null
    }
}

fun interface PaymentSheetResultCallback {
    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult)
}

sealed class PaymentSheetResult {
    object Completed : PaymentSheetResult()

    object Canceled : PaymentSheetResult()

    data class Failed(val error: Throwable) : PaymentSheetResult()
}
