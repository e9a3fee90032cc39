/*
 * Relays the context-available event to NotificationsSettingActivityBase.inject() and ignores the
 * supplied Context. The owner's injected flag ensures repeated events do not inject again.
 */
package app.callbacks2;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class NotificationsSettingContextListener implements OnContextAvailableListener {
    public final NotificationsSettingActivityBase owner;

    public NotificationsSettingContextListener(NotificationsSettingActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        owner.inject();
    }
}
