/*
 * On a click, raises the voucher's quantity by one, then asks the callback to refresh the row at
 * the holder's adapter position.
 */
package app.adapter

import android.view.View
import app.callbacks.BaseView2
import app.callbacks.RecordListView
import com.obroren.daali.model.BusinessVoucherModel
import app.callbacks.GiftCardCallback

class VoucherIncreaseClickListener(private val voucher: BusinessVoucherModel, private val callback: BaseView2, private val viewHolder: BusinessVoucherViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        voucher.qty += 1
        // GiftCardCallback is tried first; a callback with neither interface gets no notice, even
        // though qty has already changed.
        if (callback is GiftCardCallback)
            callback.notifyBusinessVoucherChanged(viewHolder.absoluteAdapterPosition)
        else if (callback is RecordListView)
            callback.onItemChanged(viewHolder.absoluteAdapterPosition)
    }
}
