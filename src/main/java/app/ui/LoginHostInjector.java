/*
 * Single-method interface for injecting an InstantGiftDetailsFragment's members.
 */
package app.ui;

public interface LoginHostInjector {
    void injectLoginHost(InstantGiftDetailsFragment instantGiftDetailsFragment);
}
