/*
 * Type generatedComponent() is cast to before it receives the CheckoutVoucherActivity.
 */
package app.callbacks2;

import com.obroren.daali.ui.activity.CheckoutVoucherActivity;

public interface CheckoutVoucherInjector {
    void inject(CheckoutVoucherActivity activity);
}
