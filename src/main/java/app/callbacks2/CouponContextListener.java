/*
 * Delegates onContextAvailable to CouponActivityBase.inject() and discards the Context. The
 * owner's injected flag makes repeated deliveries no-ops.
 */
package app.callbacks2;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class CouponContextListener implements OnContextAvailableListener {
    public final CouponActivityBase owner;

    public CouponContextListener(CouponActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        owner.inject();
    }
}
