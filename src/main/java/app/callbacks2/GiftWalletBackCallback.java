package app.callbacks2;

import app.interfaces.BackPressedCallback;
import com.obroren.daali.ui.activity.GiftWalletDetailsActivity;

public final class GiftWalletBackCallback implements BackPressedCallback {

    public final GiftWalletDetailsActivity activity;
    public final Object result;

    public GiftWalletBackCallback(GiftWalletDetailsActivity activity, Object obj) {
        this.activity = activity;
        this.result = obj;
    }

    /**
     * Has no effect; this callback acts only in disableAndRun().
     */
    @Override
    public final void enable() {
    }

    @Override
    public final void disableAndRun() {
        GiftWalletDetailsActivity activity = this.activity;
        // Set before handleResult, so that call already sees shouldRefresh as true.
        activity.shouldRefresh = true;
        activity.handleResult(this.result);
    }
}
