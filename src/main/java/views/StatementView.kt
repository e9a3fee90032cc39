/*
 * Purchase history contract: a loading flag, session expiry, and the history. The first page
 * replaces the list, later pages are appended, and the pagination data says what comes next.
 */
package views

import app.callbacks.BaseView2
import com.obroren.daali.model.Pagination
import com.obroren.daali.model.PurchasedHistoryModel

/**
 * The purchase history (PurchasedHistoryFragment = GiftCardDetailPresenter.view).
 */
interface StatementView : BaseView2 {
    fun setLoading(loading: Boolean)

    /** The server answered 401. */
    fun onSessionExpired()

    /**
     * Replaces whatever list is shown with these models.
     */
    fun showHistory(models: MutableList<PurchasedHistoryModel>)

    /**
     * Adds a further page after the rows already shown.
     */
    fun appendHistory(models: MutableList<PurchasedHistoryModel>)

    fun setPagination(pagination: Pagination)
}
