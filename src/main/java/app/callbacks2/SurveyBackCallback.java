/*
 * Handles a back-press prompt for SurveyActivity by toggling its backHandled flag. The negative
 * choice sets the flag; the positive choice clears it and replays the back press through the
 * dispatcher.
 */
package app.callbacks2;

import app.callbacks.BackPressedCallback;
import com.obroren.daali.ui.activity.SurveyActivity;

public final class SurveyBackCallback implements BackPressedCallback {

    public final SurveyActivity activity;

    public SurveyBackCallback(SurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNegative() {
        // Only sets the flag; no back navigation happens until onPositive().
        this.activity.backHandled = true;
    }

    @Override
    public final void onPositive() {
        // The flag is cleared before onBackPressed(), so any handler that reads backHandled during
        // dispatch sees false.
        this.activity.backHandled = false;
        this.activity.getOnBackPressedDispatcher()
                .onBackPressed();
    }
}
