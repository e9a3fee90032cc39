/*
 * Forwards the context-available event to AuthActivityBase.inject() and ignores the Context.
 * Repeated events are harmless because inject() checks its flag.
 */
package app.callbacks2;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class AuthContextListener implements OnContextAvailableListener {
    public final AuthActivityBase owner;

    public AuthContextListener(AuthActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        owner.inject();
    }
}
