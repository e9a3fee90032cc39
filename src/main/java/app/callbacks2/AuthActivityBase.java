package app.callbacks2;

import app.base.BaseActivityC;
import com.obroren.daali.ui.activity.AuthActivity;

public abstract class AuthActivityBase extends BaseActivityC {
    public boolean injected = false;

    public AuthActivityBase() {
        addOnContextAvailableListener(new AuthContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            // Set before injecting; the cast requires this instance to be an AuthActivity.
            injected = true;
            ((AuthInjector) componentManager()).inject(((AuthActivity) this));
        }
    }
}
