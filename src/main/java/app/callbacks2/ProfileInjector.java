/*
 * Receives the ProfileActivity from ProfileActivityBase.inject() once generatedComponent() is cast
 * to this.
 */
package app.callbacks2;

import com.obroren.daali.ui.activity.ProfileActivity;

public interface ProfileInjector {
    void inject(ProfileActivity activity);
}
