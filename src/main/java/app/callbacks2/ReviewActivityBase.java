/*
 * Injects ReviewActivity at most once. A ReviewContextListener registered in the constructor calls
 * inject() when a context is available, and the injected flag guards it.
 */
package app.callbacks2;

import app.base.BaseActivity;
import com.obroren.daali.ui.activity.ReviewActivity;

public abstract class ReviewActivityBase extends BaseActivity {
    public boolean injected = false;

    public ReviewActivityBase() {
        addOnContextAvailableListener(new ReviewContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((ReviewInjector) generatedComponent()).inject(((ReviewActivity) this));
        }
    }
}
