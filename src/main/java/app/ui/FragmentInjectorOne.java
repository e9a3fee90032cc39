package app.ui;

// Entry point that injects a DateFilterFragment.
public interface FragmentInjectorOne {

    /**
     * Called from HiltFragmentNine.inject with that fragment itself.
     */
    void inject(DateFilterFragment missingTransactionFragment);
}
