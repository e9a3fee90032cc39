package app.ui;

// Entry point that injects a MissingTransactionFragment.
public interface FragmentInjectorOne {

    /**
     * Called from HiltFragmentNine.inject with that fragment itself.
     */
    void inject(MissingTransactionFragment missingTransactionFragment);
}
