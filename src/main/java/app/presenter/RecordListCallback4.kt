/*
 * Delivers one page of instant gift cards to GiftCardListPresenter's view. Page 0 replaces the
 * list, later pages are appended, and pagination is then updated. hideLoaderOnFinish decides
 * whether the progress indicator is hidden, while the loading flag is cleared separately. Errors
 * hide progress even for an inactive view, and completion clears loading and calls
 * onBackRequested.
 */
package app.presenter

import app.callback.ResponseCallback
import app.util.AppUtils
import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.InstantGiftCardModel

class RecordListCallback4(
    val hideLoaderOnFinish: Boolean,
    val presenter: GiftCardListPresenter,
    val pageIndex: Int
) : ResponseCallback {
    override fun onSuccess(data: Any) {
        if (presenter.view.isActive()) {

            presenter.view.setLoading(false)
            // The records are cast unchecked to MutableList<InstantGiftCardModel>, so a wrong
            // element type would surface only when items are used.
            val response = data as RecordResponseList<*>
            val giftCards = response.records
            // For example, pageIndex 0 shows a fresh list, while pageIndex 2 adds its cards after
            // those already shown.
            if (pageIndex == 0) {
                presenter.view.showGiftCards(giftCards as MutableList<InstantGiftCardModel>)
            } else {
                presenter.view.appendGiftCards(giftCards as MutableList<InstantGiftCardModel>)
            }
            presenter.view.setPagination(response.pagination)
            if (hideLoaderOnFinish) {
                presenter.view.showProgress(false)
            }
        }
    }

    override fun onError(message: String?) {
        if (hideLoaderOnFinish) {
            presenter.view.showProgress(false)
        }
        if (presenter.view.isActive()) {
            presenter.view.setLoading(false)
            AppUtils.showToast(presenter.view.getViewContext(), message ?: "")
        }
    }

    override fun onComplete() {
        if (hideLoaderOnFinish) {
            presenter.view.showProgress(false)
        }
        presenter.view.setLoading(false)
        presenter.view.onBackRequested()
    }
}
