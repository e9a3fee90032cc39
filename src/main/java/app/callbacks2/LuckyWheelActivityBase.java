/*
 * Injects LuckyWheelActivity once. The constructor adds a LuckyWheelContextListener whose callback
 * invokes inject(), and injected, set before injecting, stops any repeat.
 */
package app.callbacks2;

import app.base.BaseActivity;
import com.obroren.daali.ui.activity.LuckyWheelActivity;

public abstract class LuckyWheelActivityBase extends BaseActivity {
    public boolean injected = false;

    public LuckyWheelActivityBase() {
        addOnContextAvailableListener(new LuckyWheelContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((LuckyWheelInjector) generatedComponent()).inject(((LuckyWheelActivity) this));
        }
    }
}
