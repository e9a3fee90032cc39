/*
 * Declares injection for a SurveyActivity, matching the other per-activity injector interfaces.
 */
package app.callbacks2;

import com.obroren.daali.ui.activity.SurveyActivity;

public interface SurveyInjector {
    void inject(SurveyActivity activity);
}
