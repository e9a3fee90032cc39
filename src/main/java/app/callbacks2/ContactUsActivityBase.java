/*
 * Injects ContactUsActivity once. A ContactUsContextListener registered during construction calls
 * inject() when the context appears, and because injected is set first, repeat calls do nothing.
 */
package app.callbacks2;

import app.base.BaseActivity;
import com.obroren.daali.ui.activity.ContactUsActivity;

public abstract class ContactUsActivityBase extends BaseActivity {
    public boolean injected = false;

    public ContactUsActivityBase() {
        addOnContextAvailableListener(new ContactUsContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((ContactUsInjector) generatedComponent()).inject(((ContactUsActivity) this));
        }
    }
}
