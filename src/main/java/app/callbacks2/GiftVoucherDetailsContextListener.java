/*
 * Calls GiftVoucherDetailsActivityBase.inject() when the activity's context becomes available. The
 * Context is unused, and the owner's injected flag absorbs duplicate calls.
 */
package app.callbacks2;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class GiftVoucherDetailsContextListener implements OnContextAvailableListener {
    public final GiftVoucherDetailsActivityBase owner;

    public GiftVoucherDetailsContextListener(GiftVoucherDetailsActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        owner.inject();
    }
}
