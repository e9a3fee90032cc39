/*
 * Registers a context listener at construction, and inject() then injects this object through the
 * activity component, at most once per instance.
 */
package app.callbacks2

import app.base.BaseActivity
import app.di.ActivityComponentBase
import com.obroren.daali.ui.activity.BusinessDetailsActivity

/**
 * Hilt activity base of BusinessDetailsActivity, in the shape of the other *ActivityBase classes:
 * injection runs once, when the context becomes available.
 */
abstract class InjectableContextBase : BaseActivity() {
    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(InjectableContextListener(this))
    }

    /**
     * This throws ClassCastException for any subclass that is not a BusinessDetailsActivity.
     */
    final override fun inject() {
        // The flag is set before injecting, so repeated calls do nothing.
        if (!injected) {
            injected = true
            (generatedComponent() as ActivityComponentBase)
                .injectBusinessDetailsActivity(this as BusinessDetailsActivity)
        }
    }
}
