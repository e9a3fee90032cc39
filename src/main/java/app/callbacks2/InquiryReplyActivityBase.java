/*
 * Injects InquiryReplyActivity once. An InquiryReplyContextListener registered in the constructor
 * calls inject() as soon as a context is available, and injected guards against repeats.
 */
package app.callbacks2;

import app.base.BaseActivity;
import com.obroren.daali.ui.activity.InquiryReplyActivity;

public abstract class InquiryReplyActivityBase extends BaseActivity {
    public boolean injected = false;

    public InquiryReplyActivityBase() {
        addOnContextAvailableListener(new InquiryReplyContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((InquiryReplyInjector) generatedComponent()).inject(((InquiryReplyActivity) this));
        }
    }
}
