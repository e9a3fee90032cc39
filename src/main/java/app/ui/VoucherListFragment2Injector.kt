/*
 * Single member-injection call through which the component fills VoucherListFragment2's injected
 * fields.
 */
package app.ui

/**
 * The component entry point that VoucherListFragment2's Hilt base casts its component to.
 */
interface VoucherListFragment2Injector {
    fun inject(voucherListFragment2: VoucherListFragment2)
}
