/*
 * Called with the EditProfileActivity from EditProfileActivityBase.inject() through
 * generatedComponent().
 */
package app.callbacks2;

import com.obroren.daali.ui.activity.EditProfileActivity;

public interface EditProfileInjector {
    void inject(EditProfileActivity activity);
}
