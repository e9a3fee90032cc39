/*
 * Delivers a page of inquiry records from a GiftCardPresenter request to its view, clearing both
 * loading indicators on every outcome.
 */
package app.presenter

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.InquiryModel
import app.callback.ResponseCallback
import app.utils.AppUtils

internal class RecordListCallback(private val presenter: GiftCardPresenter, private val append: Int) : ResponseCallback {
    override fun onSuccess(data: Any) {
        presenter.view.setLoading(false)
        presenter.view.showLoading(false)
        if (data is RecordResponseList<*>) {
            val items = data.records as List<InquiryModel>
            // append 0 replaces the shown list; any other value, such as 20 for a later page, adds
            // the items to it.
            when (append) {
                0 -> presenter.view.showInquiries(items)
                else -> presenter.view.appendInquiries(items)
            }
            // Pagination changes only when the result is a RecordResponseList.
            presenter.view.setPagination(data.pagination)
        }
    }

    override fun onError(error: String?) {
        presenter.view.showLoading(false)
        presenter.view.setLoading(false)
        presenter.view.takeIf { it.isAttached() }?.let {
            AppUtils.showToast(it.getViewContext(), error ?: "")
        }
    }


    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.showLoading(false)
        // On completion the presenter is reset after both indicators are cleared.
        presenter.reset()
    }
}
