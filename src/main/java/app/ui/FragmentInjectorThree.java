package app.ui;

// Entry point that injects an InquiryListFragment.
public interface FragmentInjectorThree {

    /**
     * Takes the concrete fragment type, one entry point per fragment class.
     */
    void inject(InquiryListFragment inquiryListFragment);
}
