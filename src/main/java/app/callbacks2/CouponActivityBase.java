/*
 * Injects CouponActivity at most once. inject() is invoked through a CouponContextListener
 * registered in the constructor and is guarded by the injected flag.
 */
package app.callbacks2;

import app.base.BaseActivity;
import com.obroren.daali.ui.activity.CouponActivity;

public abstract class CouponActivityBase extends BaseActivity {
    public boolean injected = false;

    public CouponActivityBase() {
        addOnContextAvailableListener(new CouponContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((CouponInjector) generatedComponent()).inject(((CouponActivity) this));
        }
    }
}
