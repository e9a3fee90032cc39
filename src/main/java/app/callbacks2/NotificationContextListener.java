/*
 * Calls NotificationActivityBase.inject() when the activity's context becomes available and does
 * not use the Context. Duplicates are absorbed by the owner's flag.
 */
package app.callbacks2;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class NotificationContextListener implements OnContextAvailableListener {
    public final NotificationActivityBase owner;

    public NotificationContextListener(NotificationActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        owner.inject();
    }
}
