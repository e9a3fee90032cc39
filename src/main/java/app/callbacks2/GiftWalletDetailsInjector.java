/*
 * Cast target used by GiftWalletDetailsActivityBase.inject() for the GiftWalletDetailsActivity.
 */
package app.callbacks2;

import com.obroren.daali.ui.activity.GiftWalletDetailsActivity;

public interface GiftWalletDetailsInjector {
    void inject(GiftWalletDetailsActivity activity);
}
