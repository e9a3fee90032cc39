/*
 * Type generatedComponent() is cast to in RoutingActivityBase.inject() to receive the
 * RoutingActivity.
 */
package app.callbacks2;

import com.obroren.daali.ui.activity.RoutingActivity;

public interface RoutingInjector {
    void inject(RoutingActivity activity);
}
