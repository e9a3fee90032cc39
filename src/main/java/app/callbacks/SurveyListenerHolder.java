/*
 * Process-wide singleton holding one mutable survey listener slot, initially null.
 */
package app.callbacks;

import com.tapr.sdk.SurveyListener;

public final class SurveyListenerHolder {
    public static final SurveyListenerHolder INSTANCE = new SurveyListenerHolder();

    public SurveyListener listener;
}
