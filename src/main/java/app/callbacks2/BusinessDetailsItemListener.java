/*
 * Routes a milestone selection from MilestoneAdapter to the static
 * BusinessDetailsActivity.claimOffer. It passes the held activity and the selected position
 * unchanged.
 */
package app.callbacks2;

import app.ui.adapter.MilestoneAdapter;
import com.obroren.daali.ui.activity.BusinessDetailsActivity;

public final class BusinessDetailsItemListener implements MilestoneAdapter.MilestoneCallback {
    public final BusinessDetailsActivity activity;

    @Override
    public final void onMilestoneSelected(int position) {
        BusinessDetailsActivity.claimOffer(activity, position);
    }

    public BusinessDetailsItemListener(BusinessDetailsActivity activity) {
        this.activity = activity;
    }
}
