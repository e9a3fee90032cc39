/*
 * Receives the InquiryReplyActivity cast in InquiryReplyActivityBase.inject() via
 * generatedComponent().
 */
package app.callbacks2;

import com.obroren.daali.ui.activity.InquiryReplyActivity;

public interface InquiryReplyInjector {
    void inject(InquiryReplyActivity activity);
}
