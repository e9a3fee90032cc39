/*
 * Target type that AuthActivityBase.inject() casts generatedComponent() to, passing the
 * AuthActivity.
 */
package app.callbacks2;

import com.obroren.daali.ui.activity.AuthActivity;

public interface AuthInjector {
    void inject(AuthActivity activity);
}
