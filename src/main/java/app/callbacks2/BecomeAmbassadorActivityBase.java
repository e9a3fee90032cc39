/*
 * Runs injection for BecomeDaaliAmbassador at most once. Its constructor registers a listener that
 * calls inject() when the context becomes available, and the injected flag blocks repeats.
 */
package app.callbacks2;

import app.base.BaseActivity;
import com.obroren.daali.ui.activity.BecomeDaaliAmbassador;

public abstract class BecomeAmbassadorActivityBase extends BaseActivity {
    public boolean injected = false;

    public BecomeAmbassadorActivityBase() {
        addOnContextAvailableListener(new BecomeAmbassadorContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((BecomeAmbassadorInjector) generatedComponent())
                    .inject(((BecomeDaaliAmbassador) this));
        }
    }
}
