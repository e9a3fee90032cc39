/*
 * Injects GiftWalletDetailsActivity at most once. The constructor registers a
 * GiftWalletContextListener whose callback calls inject(), and the injected flag, set first, stops
 * a second injection.
 */
package app.callbacks2;

import app.base.BaseActivity;
import com.obroren.daali.ui.activity.GiftWalletDetailsActivity;

public abstract class GiftWalletDetailsActivityBase extends BaseActivity {
    public boolean injected = false;

    public GiftWalletDetailsActivityBase() {
        addOnContextAvailableListener(new GiftWalletContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((GiftWalletDetailsInjector) generatedComponent())
                    .inject(((GiftWalletDetailsActivity) this));
        }
    }
}
