/*
 * Implementers receive one of three outcomes. onSuccess pairs the page's businesses with its
 * Pagination, and onError's message is non-null.
 */
package app.callbacks

import com.obroren.daali.model.BusinessModel
import com.obroren.daali.model.Pagination

/**
 * What a partner (business list) request reports: one page of businesses with its pagination, an
 * error message, or onCancel() on HTTP 401 (BusinessDataCallback -> BusinessListCallback).
 */
interface BusinessCallback {
    fun onError(message: String)

    fun onCancel()

    fun onSuccess(businessData: List<BusinessModel>, pagination: Pagination)
}
