package app.callbacks2;

import app.interfaces.BackPressedCallback;
import com.obroren.daali.ui.activity.SurveyActivity;

public final class SurveyBackCallback implements BackPressedCallback {

    public final SurveyActivity activity;

    public SurveyBackCallback(SurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void enable() {
        // Only sets the flag; no back navigation happens until disableAndRun().
        this.activity.backHandled = true;
    }

    @Override
    public final void disableAndRun() {
        // Cleared before dispatching, so anything reading backHandled during onBackPressed() sees
        // false.
        this.activity.backHandled = false;
        this.activity.getOnBackPressedDispatcher()
                .onBackPressed();
    }
}
