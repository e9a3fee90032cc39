/*
 * Holds its BranchReviewActivityBase and, when a context becomes available, calls inject() on it
 * without using the supplied Context.
 */
package app.callbacks2;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class BranchReviewContextListener implements OnContextAvailableListener {
    public final BranchReviewActivityBase owner;

    public BranchReviewContextListener(BranchReviewActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        owner.inject();
    }
}
