/*
 * Cast target in HiltFragmentH, whose inject() passes a SearchVoucherFragment.
 */
package app.ui;

public interface ProfileHostInjector {
    void injectProfileHost(SearchVoucherFragment searchVoucherFragment);
}
