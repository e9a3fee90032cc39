/*
 * ActivityComponentBase implements this by forwarding to injectCheckoutGiftActivity, so the cast
 * to this interface succeeds.
 */
package app.callbacks2

import com.obroren.daali.ui.activity.CheckoutGiftActivity

/**
 * base.BaseCheckoutActivity casts generatedComponent() to this and calls it once at most.
 */
interface CheckoutGiftInjector {
    fun inject(activity: CheckoutGiftActivity)
}
