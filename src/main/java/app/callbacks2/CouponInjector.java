/*
 * CouponActivityBase casts generatedComponent() to this and passes itself as a CouponActivity.
 */
package app.callbacks2;

import com.obroren.daali.ui.activity.CouponActivity;

public interface CouponInjector {
    void inject(CouponActivity activity);
}
