/*
 * Injects PinCodeActivity once. A PinCodeContextListener added during construction triggers
 * inject() when a context exists, and the injected flag stops a second run.
 */
package app.callbacks2;

import app.base.BaseActivity;
import com.obroren.daali.ui.activity.PinCodeActivity;

public abstract class PinCodeActivityBase extends BaseActivity {
    public boolean injected = false;

    public PinCodeActivityBase() {
        addOnContextAvailableListener(new PinCodeContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((PinCodeInjector) generatedComponent()).inject(((PinCodeActivity) this));
        }
    }
}
