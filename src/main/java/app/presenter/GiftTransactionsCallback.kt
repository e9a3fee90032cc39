/*
 * Delivers a page of gift card transactions to the gift search view. On success it casts the data
 * to a record list and ends loading. It then shows the records as the voucher list when the mode
 * is 0, or as a deal voucher otherwise, and passes on the pagination. Errors and completion also
 * end loading.
 */
package app.presenter

import app.util.AppUtils
import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.BusinessGiftTransModel
import com.obroren.daali.model.DealVoucherModel
import app.response.ResponseCallback

class GiftTransactionsCallback(
    private val owner: GiftSearchPresenter,
    private val mode: Int,
) : ResponseCallback {

    override fun onSuccess(data: Any) {
        // Any other data type throws ClassCastException here, before loading is cleared.
        val listData = data as RecordResponseList<*>
        owner.view.setLoading(false)
        owner.view.onLoadComplete()
        val records = listData.records
        when (mode) {
            0 -> owner.view.showVoucherList(DealVoucherModel(records as List<BusinessGiftTransModel>))
            else -> owner.view.showDealVoucher(DealVoucherModel(records as List<BusinessGiftTransModel>))
        }
        owner.view.onPageLoaded(listData.pagination)
    }

    override fun onError(message: String?) {
        owner.view.setLoading(false)
        if (owner.view.isAttached()) {
            owner.view.onLoadComplete()
            AppUtils.showToast(owner.view.getViewContext(), message ?: "")
        }
    }

    override fun onComplete() {
        owner.view.setLoading(false)
        owner.view.onLoadComplete()
        owner.view.onSessionExpired()
    }
}
