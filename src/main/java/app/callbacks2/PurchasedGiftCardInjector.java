/*
 * generatedComponent() is cast to this to inject a PurchasedGiftCardActivity.
 */
package app.callbacks2;

import com.obroren.daali.ui.activity.PurchasedGiftCardActivity;

public interface PurchasedGiftCardInjector {
    void inject(PurchasedGiftCardActivity activity);
}
