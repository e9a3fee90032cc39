/*
 * Performs one-time injection for InstantGiftCardActivity. The constructor registers an
 * InstantGiftCardContextListener that calls inject(), and injected is set before the injector runs
 * so later calls return early.
 */
package app.callbacks2;

import app.base.BaseActivity;
import com.obroren.daali.ui.activity.InstantGiftCardActivity;

public abstract class InstantGiftCardActivityBase extends BaseActivity {
    public boolean injected = false;

    public InstantGiftCardActivityBase() {
        addOnContextAvailableListener(new InstantGiftCardContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((InstantGiftCardInjector) generatedComponent()).inject(((InstantGiftCardActivity) this));
        }
    }
}
