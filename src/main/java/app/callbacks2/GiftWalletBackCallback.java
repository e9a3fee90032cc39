/*
 * BackPressedCallback for GiftWalletDetailsActivity. On the positive choice it flags a refresh and
 * passes the result captured at construction to handleResult.
 */
package app.callbacks2;

import app.callbacks.BackPressedCallback;
import com.obroren.daali.ui.activity.GiftWalletDetailsActivity;

public final class GiftWalletBackCallback implements BackPressedCallback {

    public final GiftWalletDetailsActivity activity;
    public final Object result;

    public GiftWalletBackCallback(GiftWalletDetailsActivity activity, Object obj) {
        this.activity = activity;
        this.result = obj;
    }

    /**
     * Has no effect; this callback acts only in onPositive().
     */
    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        GiftWalletDetailsActivity activity = this.activity;
        // The flag is set before handleResult runs, so that method already sees it as true.
        activity.shouldRefresh = true;
        activity.handleResult(this.result);
    }
}
