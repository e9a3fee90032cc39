/*
 * Cast target in HiltFragmentF, whose inject() passes a SearchFragment.
 */
package app.ui;

public interface SettingsHostInjector {
    void injectSettingsHost(SearchFragment searchFragment);
}
