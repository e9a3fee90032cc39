/*
 * Injects MainActivity at most once. A MainContextListener registered in the constructor calls
 * inject() when the context is ready, and the injected flag guards it.
 */
package app.callbacks2;

import app.base.BaseActivity;
import com.obroren.daali.ui.activity.MainActivity;

public abstract class MainActivityBase extends BaseActivity {
    public boolean injected = false;

    public MainActivityBase() {
        addOnContextAvailableListener(new MainContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((MainInjector) generatedComponent()).inject(((MainActivity) this));
        }
    }
}
