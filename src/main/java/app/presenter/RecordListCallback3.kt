/*
 * Fills or extends the voucher list from a paged record response. A start value of 0 replaces the
 * list, and any other value appends to it. Pagination from the response is then stored on the
 * view.
 */
package app.presenter

import com.obroren.daali.jsonPojo.base.RecordResponseList
import app.util.AppUtils
import app.response.ResponseCallback

internal class RecordListCallback3(
    private val presenter: RepositoryPresenter3,
    private val пагинацияStart: Int
) : ResponseCallback {

    override fun onSuccess(response: Any) {
        presenter.view.setLoading(false)
        presenter.view.setLoading(false)
        // The records are cast to List<Any> without checking their elements.
        val result = response as RecordResponseList<*>
        val records = result.records
        // For example, пагинацияStart 0 shows the first page fresh, while 20 adds the next page
        // below the existing items.
        if (пагинацияStart == 0) {
            presenter.view.showVouchers(records as List<Any>)
        } else {
            presenter.view.appendVouchers(records as List<Any>)
        }
        presenter.view.setPagination(result.pagination)
    }

    override fun onError(message: String?) {
        presenter.view.setLoading(false)
        // The toast only appears while the view is active.
        if (presenter.view.isActive()) {
            AppUtils.showToast(presenter.view.getViewContext(), message ?: "")
        }
        presenter.view.setLoading(false)
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.setLoading(false)
        presenter.view.onSessionExpired()
    }
}
