/*
 * Cast target for generatedComponent() in PinCodeActivityBase.inject(), which receives the
 * PinCodeActivity.
 */
package app.callbacks2;

import com.obroren.daali.ui.activity.PinCodeActivity;

public interface PinCodeInjector {
    void inject(PinCodeActivity activity);
}
