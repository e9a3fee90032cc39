/*
 * Single-method interface for injecting a FeedbackFragment's members.
 */
package app.ui;

public interface MenuHostInjector {
    void injectMenuHost(FeedbackFragment feedbackFragment);
}
