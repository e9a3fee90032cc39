/*
 * Contract between the account, business and payment pickers and their presenter. The presenter
 * delivers the loaded accounts data, and the screen's adapters report the selected row by position
 * or ask for the next step or a dismissal. setLoading and onSessionExpired default to doing
 * nothing, and both progress aliases forward to setLoading, so overriding setLoading alone covers
 * all three names.
 */
package callback

import app.callbacks.BaseView2
import com.obroren.daali.jsonPojo.business.BusinessAndAccountsData

/**
 * The account, business and payment pickers (DateFilterFragment) and the rows their adapters
 * report.
 */
interface AccountActionListener : BaseView2 {
    fun onAccountsLoaded(data: BusinessAndAccountsData)

    fun onNextStepRequested()

    fun onDismissRequested()

    fun onPaymentItemSelected(position: Int)

    fun onAccountSelected(position: Int)

    fun onBusinessSelected(position: Int)

    /**
     * Defaults to a no-op, so showProgress and showLoading do nothing unless this is overridden.
     */
    fun setLoading(loading: Boolean) {}

    /** setLoading, as callers name it. */
    fun showProgress(loading: Boolean) = setLoading(loading)

    /** setLoading, as callers name it. */
    fun showLoading(loading: Boolean) = setLoading(loading)

    /** The server answered 401. */
    fun onSessionExpired() {}
}
