/*
 * Single-method interface for injecting a LoginFragment's members.
 */
package app.ui;

import com.obroren.daali.ui.fragment.LoginFragment;

public interface LoginFragmentInjector {
    void injectLoginFragment(LoginFragment loginFragment);
}
