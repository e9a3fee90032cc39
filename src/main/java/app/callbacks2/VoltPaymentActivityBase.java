package app.callbacks2;

import app.base.BaseActivityA;
import com.obroren.daali.ui.activity.VoltPaymentActivity;

public abstract class VoltPaymentActivityBase extends BaseActivityA {
    public boolean injected = false;

    public VoltPaymentActivityBase() {
        addOnContextAvailableListener(new VoltPaymentContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            // Set before injecting; the cast below fails unless this is a VoltPaymentActivity.
            injected = true;
            ((VoltPaymentInjector) componentManager()).inject(((VoltPaymentActivity) this));
        }
    }
}
