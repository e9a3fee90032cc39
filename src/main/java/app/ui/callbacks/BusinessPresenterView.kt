/*
 * Host callback with no default bodies, so the host must implement account reloading and both
 * wallet entry points.
 */
package app.ui.callbacks

/**
 * What CardTransactionsFragment asks of its host (MainActivity, the same host the DI hands it as
 * the drawer host): load the accounts again, open the reward wallet.
 */
interface BusinessPresenterView {
    fun reloadAccounts()

    /** The points summary's "view wallet" link. */
    fun onViewWallet()

    /** The wallet button of the cards tab. */
    fun onWalletClicked()
}
