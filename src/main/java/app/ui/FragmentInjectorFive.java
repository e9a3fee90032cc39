package app.ui;

// Entry point that injects a GiftVoucherListFragment.
public interface FragmentInjectorFive {

    /**
     * Takes the concrete fragment type, one entry point per fragment class.
     */
    void inject(GiftVoucherListFragment giftVoucherListFragment);
}
