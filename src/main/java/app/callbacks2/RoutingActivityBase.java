/*
 * One-time injection for RoutingActivity. The constructor adds a RoutingContextListener that calls
 * inject(), and injected, set before the injector runs, stops any repeat.
 */
package app.callbacks2;

import app.base.BaseActivity;
import com.obroren.daali.ui.activity.RoutingActivity;

public abstract class RoutingActivityBase extends BaseActivity {
    public boolean injected = false;

    public RoutingActivityBase() {
        addOnContextAvailableListener(new RoutingContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((RoutingInjector) generatedComponent()).inject(((RoutingActivity) this));
        }
    }
}
