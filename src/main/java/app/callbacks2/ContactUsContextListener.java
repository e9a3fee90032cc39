/*
 * Calls inject() on its ContactUsActivityBase whenever the activity reports an available context.
 * The Context parameter goes unused, and the owner's flag absorbs duplicate calls.
 */
package app.callbacks2;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContactUsContextListener implements OnContextAvailableListener {
    public final ContactUsActivityBase owner;

    public ContactUsContextListener(ContactUsActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        owner.inject();
    }
}
