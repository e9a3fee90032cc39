/*
 * Forwards the context-available event to GiftCardsActivityBase.inject() without reading the
 * Context. The owner's flag keeps repeated events from injecting again.
 */
package app.callbacks2;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class GiftCardsContextListener implements OnContextAvailableListener {
    public final GiftCardsActivityBase owner;

    public GiftCardsContextListener(GiftCardsActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        owner.inject();
    }
}
