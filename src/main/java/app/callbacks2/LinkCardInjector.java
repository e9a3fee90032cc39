/*
 * Accepts a LinkCardActivity for injection, in the same shape as the other per-activity injectors.
 */
package app.callbacks2;

import com.obroren.daali.ui.activity.LinkCardActivity;

public interface LinkCardInjector {
    void inject(LinkCardActivity activity);
}
