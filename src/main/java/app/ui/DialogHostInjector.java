/*
 * Single-method interface for injecting a PurchasedHistoryFragment's members.
 */
package app.ui;

public interface DialogHostInjector {
    void injectDialogHost(PurchasedHistoryFragment purchasedHistoryFragment);
}
