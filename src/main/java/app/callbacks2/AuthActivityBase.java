/*
 * Injects an AuthActivity's dependencies at most once: the constructor registers a listener whose
 * context-available callback calls inject(), and the injected flag guards that call.
 */
package app.callbacks2;

import app.base.BaseActivity;
import com.obroren.daali.ui.activity.AuthActivity;

public abstract class AuthActivityBase extends BaseActivity {
    public boolean injected = false;

    public AuthActivityBase() {
        addOnContextAvailableListener(new AuthContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((AuthInjector) generatedComponent()).inject(((AuthActivity) this));
        }
    }
}
