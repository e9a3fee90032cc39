/*
 * Declares injection for a ViewDetailsActivity, in the same single-method form as its sibling
 * injectors.
 */
package app.callbacks2;

import com.obroren.daali.ui.activity.ViewDetailsActivity;

public interface ViewDetailsInjector {
    void inject(ViewDetailsActivity activity);
}
