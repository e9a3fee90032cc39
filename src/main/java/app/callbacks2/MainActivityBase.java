package app.callbacks2;

import app.base.BaseActivityB;
import com.obroren.daali.ui.activity.MainActivity;

public abstract class MainActivityBase extends BaseActivityB {
    public boolean injected = false;

    public MainActivityBase() {
        addOnContextAvailableListener(new MainContextListener(this));
    }

    /**
     * Guarded by injected, so repeated context callbacks inject this MainActivity only once.
     */
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((MainInjector) componentManager()).inject(((MainActivity) this));
        }
    }
}
