package app.ui;

import com.obroren.daali.ui.fragment.SignUpFragment;

// Entry point that injects a SignUpFragment.
public interface SignUpFragmentInjector {

    /**
     * Takes the concrete fragment type, one entry point per fragment class.
     */
    void inject(SignUpFragment registerFragment);
}
