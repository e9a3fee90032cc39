/*
 * Injects GiftVoucherDetailsActivity once, driven by a GiftVoucherDetailsContextListener added in
 * the constructor. Because injected flips to true before the injector call, re-entry and repeated
 * callbacks do nothing.
 */
package app.callbacks2;

import app.base.BaseActivity;
import com.obroren.daali.ui.activity.GiftVoucherDetailsActivity;

public abstract class GiftVoucherDetailsActivityBase extends BaseActivity {
    public boolean injected = false;

    public GiftVoucherDetailsActivityBase() {
        addOnContextAvailableListener(new GiftVoucherDetailsContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((GiftVoucherDetailsInjector) generatedComponent())
                    .inject(((GiftVoucherDetailsActivity) this));
        }
    }
}
