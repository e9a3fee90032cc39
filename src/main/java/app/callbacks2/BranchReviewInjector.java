/*
 * Interface generatedComponent() must implement, or the cast in BranchReviewActivityBase.inject()
 * throws.
 */
package app.callbacks2;

import com.obroren.daali.ui.activity.BranchReviewActivity;

public interface BranchReviewInjector {
    void inject(BranchReviewActivity activity);
}
