/*
 * Target of the cast in GiftCardsActivityBase.inject(), which is given the GiftCardsActivity.
 */
package app.callbacks2;

import com.obroren.daali.ui.activity.GiftCardsActivity;

public interface GiftCardsInjector {
    void inject(GiftCardsActivity activity);
}
