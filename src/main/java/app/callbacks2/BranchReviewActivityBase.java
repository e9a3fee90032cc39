/*
 * Performs one-time injection for BranchReviewActivity. A listener added in the constructor
 * triggers inject() once a context exists, and the flag turns later calls into no-ops.
 */
package app.callbacks2;

import app.base.BaseActivity;
import com.obroren.daali.ui.activity.BranchReviewActivity;

public abstract class BranchReviewActivityBase extends BaseActivity {
    public boolean injected = false;

    public BranchReviewActivityBase() {
        addOnContextAvailableListener(new BranchReviewContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((BranchReviewInjector) generatedComponent()).inject(((BranchReviewActivity) this));
        }
    }
}
