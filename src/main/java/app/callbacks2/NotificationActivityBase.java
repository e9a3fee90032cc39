/*
 * One-time injection for NotificationActivity. The constructor registers a
 * NotificationContextListener that calls inject(), and the injected flag, set first, makes later
 * calls do nothing.
 */
package app.callbacks2;

import app.base.BaseActivity;
import com.obroren.daali.ui.activity.NotificationActivity;

public abstract class NotificationActivityBase extends BaseActivity {
    public boolean injected = false;

    public NotificationActivityBase() {
        addOnContextAvailableListener(new NotificationContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((NotificationInjector) generatedComponent()).inject(((NotificationActivity) this));
        }
    }
}
