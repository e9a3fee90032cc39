/*
 * Cast target in HiltFragmentE, whose inject() passes a BusinessVoucherFragment.
 */
package app.ui;

public interface RewardHostInjector {
    void injectRewardHost(BusinessVoucherFragment businessVoucherFragment);
}
