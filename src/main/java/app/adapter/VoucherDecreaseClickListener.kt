/*
 * On a click, lowers the voucher's quantity by one and asks the callback to refresh that row.
 */
package app.adapter

import android.view.View
import app.callbacks.BaseView2
import app.callbacks.RecordListView
import com.obroren.daali.model.BusinessVoucherModel
import app.callbacks.GiftCardCallback

class VoucherDecreaseClickListener(private val voucher: BusinessVoucherModel, private val callback: BaseView2, private val viewHolder: BusinessVoucherViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The quantity stops at 1: qty 3 becomes 2 and qty 1 stays 1, but the callback is notified
        // in both cases.
        if (voucher.qty > 1)
            voucher.qty -= 1
        if (callback is GiftCardCallback)
            callback.notifyBusinessVoucherChanged(viewHolder.absoluteAdapterPosition)
        else if (callback is RecordListView)
            callback.onItemChanged(viewHolder.absoluteAdapterPosition)
    }
}
