/*
 * Injection target of ContactUsActivityBase.inject(), which receives the activity cast to
 * ContactUsActivity.
 */
package app.callbacks2;

import com.obroren.daali.ui.activity.ContactUsActivity;

public interface ContactUsInjector {
    void inject(ContactUsActivity activity);
}
