package app.ui;

// Entry point that injects a ContactUsFragment.
public interface FragmentInjectorSix {

    /**
     * Takes the concrete fragment type, one entry point per fragment class.
     */
    void inject(ContactUsFragment contactUsFragment);
}
