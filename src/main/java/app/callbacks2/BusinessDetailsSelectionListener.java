/*
 * Turns MilestoneAdapter's selection callback into a call to the static
 * BusinessDetailsActivity.claimOffer, with the stored activity and the position as received, the
 * same as BusinessDetailsItemListener.
 */
package app.callbacks2;

import app.ui.adapter.MilestoneAdapter;
import com.obroren.daali.ui.activity.BusinessDetailsActivity;

public final class BusinessDetailsSelectionListener implements MilestoneAdapter.MilestoneCallback {
    public final BusinessDetailsActivity activity;

    @Override
    public final void onMilestoneSelected(int position) {
        BusinessDetailsActivity.claimOffer(activity, position);
    }

    public BusinessDetailsSelectionListener(BusinessDetailsActivity activity) {
        this.activity = activity;
    }
}
