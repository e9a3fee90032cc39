package app.ui;

// Entry point that injects an InquiryFragment2.
public interface FragmentInjectorEight {

    /**
     * Takes the concrete fragment type, one entry point per fragment class.
     */
    void inject(InquiryFragment2 inquiryFragment);
}
