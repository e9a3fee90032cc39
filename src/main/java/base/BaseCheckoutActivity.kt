/*
 * Base for the gift checkout screen. At construction it registers a listener so that injection
 * runs as soon as a Context exists. The injected flag makes inject run its body at most once,
 * however often it is called.
 */
package base

import app.base.BaseActivity
import app.callbacks2.CheckoutGiftInjector
import com.obroren.daali.ui.activity.CheckoutGiftActivity

/**
 * Hilt base of CheckoutGiftActivity (same shape as app.callbacks2.CheckoutVoucherActivityBase):
 * injects once, when the context becomes available.
 */
abstract class BaseCheckoutActivity : BaseActivity() {
    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    final override fun inject() {
        if (!injected) {
            // Set before the call, so a re-entrant or failed injection is never attempted twice.
            injected = true
            (generatedComponent() as CheckoutGiftInjector).inject(this as CheckoutGiftActivity)
        }
    }
}
