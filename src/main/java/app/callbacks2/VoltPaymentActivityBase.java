/*
 * Injects VoltPaymentActivity once. A VoltPaymentContextListener attached in the constructor calls
 * inject() when a context is available, and the injected flag blocks repeats.
 */
package app.callbacks2;

import app.base.BaseActivity;
import com.obroren.daali.ui.activity.VoltPaymentActivity;

public abstract class VoltPaymentActivityBase extends BaseActivity {
    public boolean injected = false;

    public VoltPaymentActivityBase() {
        addOnContextAvailableListener(new VoltPaymentContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((VoltPaymentInjector) generatedComponent()).inject(((VoltPaymentActivity) this));
        }
    }
}
