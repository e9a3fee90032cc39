/*
 * Single-method interface for injecting a FeedbackListFragment's members.
 */
package app.ui;

public interface PrefsHostInjector {
    void injectPrefsHost(FeedbackListFragment feedbackListFragment);
}
