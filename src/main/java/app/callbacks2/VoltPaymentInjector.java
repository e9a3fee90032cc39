/*
 * generatedComponent() is cast to this in VoltPaymentActivityBase.inject() to receive the
 * VoltPaymentActivity.
 */
package app.callbacks2;

import com.obroren.daali.ui.activity.VoltPaymentActivity;

public interface VoltPaymentInjector {
    void inject(VoltPaymentActivity activity);
}
