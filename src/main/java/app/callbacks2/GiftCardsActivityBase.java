/*
 * Ensures GiftCardsActivity is injected once. The constructor adds a GiftCardsContextListener that
 * calls inject(), and the injected flag, set before the injector runs, blocks repeats.
 */
package app.callbacks2;

import app.base.BaseActivity;
import com.obroren.daali.ui.activity.GiftCardsActivity;

public abstract class GiftCardsActivityBase extends BaseActivity {
    public boolean injected = false;

    public GiftCardsActivityBase() {
        addOnContextAvailableListener(new GiftCardsContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((GiftCardsInjector) generatedComponent()).inject(((GiftCardsActivity) this));
        }
    }
}
