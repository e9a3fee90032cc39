/*
 * Forwards onContextAvailable to MainActivityBase.inject() and ignores the Context. The owner's
 * flag makes repeated calls harmless.
 */
package app.callbacks2;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class MainContextListener implements OnContextAvailableListener {
    public final MainActivityBase owner;

    public MainContextListener(MainActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        owner.inject();
    }
}
