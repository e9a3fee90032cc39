/*
 * Delivers a page of vouchers to the view. On success the records are wrapped in a
 * DealVoucherModel and shown by one of two view methods chosen by reset, and then the pagination
 * is passed on. Loading is cleared on every path, and completion is reported as an expired
 * session.
 */
package app.presenter

import app.callback.ResponseCallback
import app.util.AppUtils
import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.DealVoucherModel
import com.obroren.daali.model.VoucherTransModel

/**
 * [ResponseCallback] for the voucher list of [GiftSearchPresenter].
 *  - onSuccess: cast [RecordResponseList]; branch on [reset]:
 *    - reset == 0 → view.showVoucherList(DealVoucherModel(records))
 *    - reset != 0 → view.showDealVoucher(DealVoucherModel(records))
 *    - always:     view.onPageLoaded(pagination)
 *  - onError: if view active → setRefreshing(false) + showToast
 *  - onComplete: setLoading(false) + setRefreshing(false) + hideContent()
 */
class VoucherListCallback(
    private val presenter: GiftSearchPresenter,
    private val reset: Int
) : ResponseCallback {

    override fun onSuccess(data: Any) {
        // The cast throws if data is not a RecordResponseList.
        val list = data as RecordResponseList<*>
        presenter.view.let { v ->
            v.setLoading(false)
            v.onLoadComplete()
            val records = list.records
            // A reset of 0 goes to showVoucherList, and any other value, such as 1, goes to
            // showDealVoucher.
            if (reset == 0) {
                v.showVoucherList(DealVoucherModel(deals = records as List<VoucherTransModel>))
            } else {
                v.showDealVoucher(DealVoucherModel(deals = records as List<VoucherTransModel>))
            }
            // Pagination is forwarded after either branch.
            v.onPageLoaded(list.pagination)
        }
    }

    override fun onError(error: String?) {
        presenter.view.let { v ->
            v.setLoading(false)
            // For an inactive view only loading is cleared; onLoadComplete and the toast are
            // skipped.
            if (v.isActive()) {
                v.onLoadComplete()
                AppUtils.showToast(v.getViewContext(), error ?: "")
            }
        }
    }

    override fun onComplete() {
        presenter.view.let { v ->
            v.setLoading(false)
            v.onLoadComplete()
            v.onSessionExpired()
        }
    }
}
