/*
 * Spin screen callbacks in which loading and busy state are separate abstract calls and each claim
 * outcome has its own dialog method; every member must be implemented, since none has a default.
 */
package app.view

import app.callbacks.BaseView2
import com.obroren.daali.jsonPojo.spin.LuckySpinDetails

/**
 * The lucky wheel (LuckyWheelActivity = RepositoryPresenter5.view): the spin details and the
 * dialogs that report a claim.
 */
interface BaseSpinView : BaseView2 {
    fun setLoading(loading: Boolean)

    /** A spin or a claim is in progress. */
    fun setBusy(busy: Boolean)

    /** A points claim succeeded. */
    fun showWinDialog(message: String)

    /** A claim failed. */
    fun showSorryDialog(message: String)

    /** A gift card claim succeeded. */
    fun showCongratsDialog(message: String)

    /** The server answered 401: the session-expired flow starts. */
    fun refreshSpinState()

    fun showSpinDetails(records: LuckySpinDetails)
}
