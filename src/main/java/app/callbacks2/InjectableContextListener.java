/*
 * Calls inject() on its InjectableContextBase when a context becomes available, without passing on
 * anything from the supplied Context.
 */
package app.callbacks2;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class InjectableContextListener implements OnContextAvailableListener {
    public final InjectableContextBase owner;

    public InjectableContextListener(InjectableContextBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        owner.inject();
    }
}
