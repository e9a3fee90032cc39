/*
 * fetchAccounts takes no arguments and returns nothing, so any result reaches the screen
 * separately.
 */
package app.contract

/**
 * The presenter contract that app.presenter.AccountsPresenter implements.
 */
interface AccountsContract {
    fun fetchAccounts()
}
