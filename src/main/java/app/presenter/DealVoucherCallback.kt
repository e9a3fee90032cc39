/*
 * Delivers one page of purchased gift cards to the search view. It wraps the records in a
 * DealVoucherModel and chooses the target display by viewType, then forwards the pagination.
 * Errors and completion both end loading and the load state, and completion also reports an
 * expired session.
 */
package app.presenter

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.DealVoucherModel
import com.obroren.daali.model.PurchasedGiftCardModel
import app.callbacks.ResponseCallback
import app.utils.AppUtils

internal class DealVoucherCallback(private val presenter: GiftSearchPresenter, private val viewType: Int) : ResponseCallback {

    override fun onSuccess(data: Any) {
        val result = data as RecordResponseList<*>
        presenter.view.setLoading(false)
        presenter.view.onLoadComplete()
        val model = result.records
        // A viewType of 0 fills the voucher list. Any other value, such as 1, fills the deal
        // voucher display.
        if (viewType == 0) {
            presenter.view.showVoucherList(DealVoucherModel(purchasedGiftCards = model as List<PurchasedGiftCardModel>))
        } else {
            presenter.view.showDealVoucher(DealVoucherModel(purchasedGiftCards = model as List<PurchasedGiftCardModel>))
        }
        // This is called after the list is shown, so the view has the page data before it receives
        // the pagination.
        presenter.view.onPageLoaded(result.pagination)
    }

    override fun onError(message: String?) {
        presenter.view.setLoading(false)
        if (presenter.view.isAttached()) {
            presenter.view.onLoadComplete()
            AppUtils.showToast(presenter.view.getViewContext(), message ?: "")
        }
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.onLoadComplete()
        presenter.view.onSessionExpired()
    }
}
