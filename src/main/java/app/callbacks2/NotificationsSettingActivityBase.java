/*
 * Injects NotificationsSettingActivity's dependencies at most once. The constructor attaches a
 * NotificationsSettingContextListener whose callback runs inject(), and injected is set before the
 * injector call, so repeats and re-entry return immediately.
 */
package app.callbacks2;

import app.base.BaseActivity;
import com.obroren.daali.ui.activity.NotificationsSettingActivity;

public abstract class NotificationsSettingActivityBase extends BaseActivity {
    public boolean injected = false;

    public NotificationsSettingActivityBase() {
        addOnContextAvailableListener(new NotificationsSettingContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((NotificationsSettingInjector) generatedComponent())
                    .inject(((NotificationsSettingActivity) this));
        }
    }
}
