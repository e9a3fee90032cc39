/*
 * Keeps a final reference to its EditProfileActivityBase and calls inject() on it when a context
 * becomes available, ignoring the Context.
 */
package app.callbacks2;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class EditProfileContextListener implements OnContextAvailableListener {
    public final EditProfileActivityBase owner;

    public EditProfileContextListener(EditProfileActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        owner.inject();
    }
}
