/*
 * Injects InviteFriendActivity at most once. A listener attached in the constructor calls inject()
 * once a context is available, and the injected flag turns further calls into no-ops.
 */
package app.callbacks2;

import app.base.BaseActivity;
import com.obroren.daali.ui.activity.InviteFriendActivity;

public abstract class InviteFriendActivityBase extends BaseActivity {
    public boolean injected = false;

    public InviteFriendActivityBase() {
        addOnContextAvailableListener(new InviteFriendContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((InviteFriendInjector) generatedComponent()).inject(((InviteFriendActivity) this));
        }
    }
}
