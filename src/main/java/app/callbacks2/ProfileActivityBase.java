/*
 * Injects ProfileActivity at most once. The constructor registers a ProfileContextListener that
 * calls inject(), and injected is set before injecting to block repeats.
 */
package app.callbacks2;

import app.base.BaseActivity;
import com.obroren.daali.ui.activity.ProfileActivity;

public abstract class ProfileActivityBase extends BaseActivity {
    public boolean injected = false;

    public ProfileActivityBase() {
        addOnContextAvailableListener(new ProfileContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((ProfileInjector) generatedComponent()).inject(((ProfileActivity) this));
        }
    }
}
