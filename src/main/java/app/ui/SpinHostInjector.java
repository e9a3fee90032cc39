/*
 * Cast target in HiltFragmentD, whose inject() passes a ProvidersFragment.
 */
package app.ui;

public interface SpinHostInjector {
    void injectSpinHost(ProvidersFragment providersFragment);
}
