/*
 * Declares injection for a UserSettingActivity, following the same single-method injector shape.
 */
package app.callbacks2;

import com.obroren.daali.ui.activity.UserSettingActivity;

public interface UserSettingInjector {
    void inject(UserSettingActivity activity);
}
