package app.ui;

// Entry point that injects a CardTransactionsFragment.
public interface ActivityInjector {

    /**
     * Takes the concrete fragment type, one entry point per fragment class.
     */
    void inject(CardTransactionsFragment fragment);
}
