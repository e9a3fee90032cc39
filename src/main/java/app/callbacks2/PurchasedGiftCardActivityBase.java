/*
 * Injects PurchasedGiftCardActivity once, triggered by a PurchasedGiftCardContextListener
 * registered in the constructor. Because injected becomes true before the injector call, later or
 * re-entrant calls to inject() do nothing.
 */
package app.callbacks2;

import app.base.BaseActivity;
import com.obroren.daali.ui.activity.PurchasedGiftCardActivity;

public abstract class PurchasedGiftCardActivityBase extends BaseActivity {
    public boolean injected = false;

    public PurchasedGiftCardActivityBase() {
        addOnContextAvailableListener(new PurchasedGiftCardContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((PurchasedGiftCardInjector) generatedComponent())
                    .inject(((PurchasedGiftCardActivity) this));
        }
    }
}
