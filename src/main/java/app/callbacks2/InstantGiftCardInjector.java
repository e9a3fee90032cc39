/*
 * generatedComponent() is cast to this to receive the InstantGiftCardActivity.
 */
package app.callbacks2;

import com.obroren.daali.ui.activity.InstantGiftCardActivity;

public interface InstantGiftCardInjector {
    void inject(InstantGiftCardActivity activity);
}
