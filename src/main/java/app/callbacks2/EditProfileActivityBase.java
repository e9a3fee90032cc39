/*
 * One-time injection for EditProfileActivity. Construction registers an EditProfileContextListener
 * whose callback runs inject(), and injected is set before injecting, so later calls return
 * immediately.
 */
package app.callbacks2;

import app.base.BaseActivity;
import com.obroren.daali.ui.activity.EditProfileActivity;

public abstract class EditProfileActivityBase extends BaseActivity {
    public boolean injected = false;

    public EditProfileActivityBase() {
        addOnContextAvailableListener(new EditProfileContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((EditProfileInjector) generatedComponent()).inject(((EditProfileActivity) this));
        }
    }
}
