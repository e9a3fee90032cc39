/*
 * Cast target in BecomeAmbassadorActivityBase.inject(), which passes itself as a
 * BecomeDaaliAmbassador.
 */
package app.callbacks2;

import com.obroren.daali.ui.activity.BecomeDaaliAmbassador;

public interface BecomeAmbassadorInjector {
    void inject(BecomeDaaliAmbassador activity);
}
