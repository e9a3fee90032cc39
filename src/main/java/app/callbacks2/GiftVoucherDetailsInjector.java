/*
 * generatedComponent() is cast to this to inject a GiftVoucherDetailsActivity.
 */
package app.callbacks2;

import com.obroren.daali.ui.activity.GiftVoucherDetailsActivity;

public interface GiftVoucherDetailsInjector {
    void inject(GiftVoucherDetailsActivity activity);
}
