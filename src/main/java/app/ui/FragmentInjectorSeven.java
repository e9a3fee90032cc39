package app.ui;

// Entry point that injects an InquiryFragment.
public interface FragmentInjectorSeven {

    /**
     * Takes the concrete fragment type, one entry point per fragment class.
     */
    void inject(InquiryFragment inquiryFragment);
}
