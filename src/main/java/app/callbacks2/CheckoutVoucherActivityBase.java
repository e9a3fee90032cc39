/*
 * Injects CheckoutVoucherActivity's dependencies once. The constructor attaches a
 * CheckoutVoucherContextListener whose callback calls inject(), and the injected flag stops any
 * second injection.
 */
package app.callbacks2;

import app.base.BaseActivity;
import com.obroren.daali.ui.activity.CheckoutVoucherActivity;

public abstract class CheckoutVoucherActivityBase extends BaseActivity {
    public boolean injected = false;

    public CheckoutVoucherActivityBase() {
        addOnContextAvailableListener(new CheckoutVoucherContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((CheckoutVoucherInjector) generatedComponent()).inject(((CheckoutVoucherActivity) this));
        }
    }
}
