/*
 * Shows a page of gift-search vouchers once a record list arrives. configType decides which slot
 * of DealVoucherModel receives the records, and resFolder decides which view method displays the
 * model. The pagination from the response is passed to the view last.
 */
package app.presenter

import com.obroren.daali.jsonPojo.base.RecordResponseList
import com.obroren.daali.model.DealVoucherModel
import com.obroren.daali.model.GiftVoucherTransModel
import app.util.AppUtils
import app.response.ResponseCallback

internal class DealVoucherCallback2(
    private val presenter: GiftSearchPresenter,
    private val configType: String?,
    private val resFolder: Int
) : ResponseCallback {

    override fun onSuccess(response: Any) {
        // The records are cast to List<GiftVoucherTransModel> without checking the element type.
        val result = response as RecordResponseList<*>
        presenter.view.setLoading(false)
        presenter.view.onLoadComplete()
        val records = result.records
        // Only the exact string "experience" picks the third slot. Any other value, including
        // null, puts the records in the second slot.
        val model = if ("experience" == configType) {
            DealVoucherModel(
                null,
                null, records as List<GiftVoucherTransModel>, null, null
            )
        } else {
            DealVoucherModel(
                null,
                records as List<GiftVoucherTransModel>, null, null, null
            )
        }
        // resFolder 0 shows the plain voucher list, and any other value shows the deal-voucher
        // view.
        if (resFolder == 0) {
            presenter.view.showVoucherList(model)
        } else {
            presenter.view.showDealVoucher(model)
        }
        presenter.view.onPageLoaded(result.pagination)
    }

    override fun onError(message: String?) {
        presenter.view.setLoading(false)
        // On error, the view's load-complete signal and toast are skipped when the view is
        // inactive, but loading is still cleared.
        if (presenter.view.isActive()) {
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
