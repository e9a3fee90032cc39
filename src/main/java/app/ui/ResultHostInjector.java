/*
 * Single-method interface for injecting a VoucherListFragment's members.
 */
package app.ui;

public interface ResultHostInjector {
    void injectResultHost(VoucherListFragment voucherListFragment);
}
