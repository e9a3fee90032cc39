/*
 * Target of the cast in InviteFriendActivityBase.inject(), which is given the
 * InviteFriendActivity.
 */
package app.callbacks2;

import com.obroren.daali.ui.activity.InviteFriendActivity;

public interface InviteFriendInjector {
    void inject(InviteFriendActivity activity);
}
