package app.ui.callbacks

/**
 * What CardTransactionsFragment asks of its host to load the accounts again.
 */
interface BusinessPresenterView {
    fun reloadAccounts()
}
