package app.ui;

// Entry point that injects a GiftCardFragment.
public interface FragmentInjectorNine {

    /**
     * Takes the concrete fragment type, one entry point per fragment class.
     */
    void inject(GiftCardFragment giftCardFragment);
}
