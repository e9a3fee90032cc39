package app.ui;

// Entry point that injects an InstantGiftCardFragment.
public interface FragmentInjectorTwo {

    /**
     * Called from HiltFragmentThree.inject with that fragment itself.
     */
    void inject(InstantGiftCardFragment instantGiftCardFragment);
}
