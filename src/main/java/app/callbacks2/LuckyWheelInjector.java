/*
 * Type generatedComponent() must implement for LuckyWheelActivityBase.inject() to pass the
 * LuckyWheelActivity.
 */
package app.callbacks2;

import com.obroren.daali.ui.activity.LuckyWheelActivity;

public interface LuckyWheelInjector {
    void inject(LuckyWheelActivity activity);
}
