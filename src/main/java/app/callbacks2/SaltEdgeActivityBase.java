/*
 * Injects SaltEdgeConnectionActivity at most once. The constructor registers a
 * SaltEdgeContextListener whose callback calls inject(), and the injected flag, set before
 * injecting, makes any later call return immediately.
 */
package app.callbacks2;

import app.base.BaseActivity;
import com.obroren.daali.ui.activity.SaltEdgeConnectionActivity;

public abstract class SaltEdgeActivityBase extends BaseActivity {
    public boolean injected = false;

    public SaltEdgeActivityBase() {
        addOnContextAvailableListener(new SaltEdgeContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((SaltEdgeConnectionInjector) generatedComponent())
                    .inject(((SaltEdgeConnectionActivity) this));
        }
    }
}
