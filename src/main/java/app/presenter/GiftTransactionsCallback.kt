package app.presenter

import app.response.ResponseCallback
import app.util.AppUtils
import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.BusinessGiftTransModel
import com.obroren.daali.model.DealVoucherModel

/**
 * Delivers one page of gift card transactions. mode is the row offset the request started from.
 */
class GiftTransactionsCallback(
    private val owner: GiftSearchPresenter,
    private val mode: Int,
) : ResponseCallback {

    override fun onSuccess(data: Any) {
        val listData = data as RecordResponseList
        owner.view.setLoading(false)
        owner.view.setRefreshing(false)
        val records = listData.records
        // Offset 0 replaces the shown list. Any other offset appends the page to it.
        when (mode) {
            0 -> owner.view.showRecords(DealVoucherModel(records as List<BusinessGiftTransModel>))
            else -> owner.view.appendRecords(DealVoucherModel(records as List<BusinessGiftTransModel>))
        }
        owner.view.showPagination(listData.pagination)
    }

    override fun onError(message: String?) {
        owner.view.setLoading(false)
        // Loading is cleared either way. The refresh reset and the toast happen only while the
        // view is attached.
        if (owner.view.isAttached()) {
            owner.view.setRefreshing(false)
            AppUtils.showToast(owner.view.getContext(), message)
        }
    }

    override fun onComplete() {
        owner.view.setLoading(false)
        owner.view.setRefreshing(false)
        owner.view.showErrorState()
    }
}
