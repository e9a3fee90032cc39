package app.callbacks2;

import app.base.BaseActivityA;
import com.obroren.daali.ui.activity.PinCodeActivity;

public abstract class PinCodeActivityBase extends BaseActivityA {
    public boolean injected = false;

    public PinCodeActivityBase() {
        addOnContextAvailableListener(new PinCodeContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            // Guarded by injected; the cast needs this instance to be a PinCodeActivity.
            injected = true;
            ((PinCodeInjector) componentManager()).inject(((PinCodeActivity) this));
        }
    }
}
