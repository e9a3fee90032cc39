/*
 * Handles clicks on a voucher row. It reads the item at the position fixed at construction and
 * ignores the click when that item is a PurchasedGiftCardModel with a false status.
 */
package app.ui.adapter

import android.view.View
import app.adapter.BaseViewHolder
import app.view.ActivityView
import com.obroren.daali.model.PurchasedGiftCardModel

class PurchasedCardClickListener(
    private val adapter: VoucherAdapter,
    private val position: Int,
    private val holder: BaseViewHolder<*, *>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val item = adapter.items[position]
        val status = if (item is PurchasedGiftCardModel) item.status else true

        if (!status) {
            return
        }

        // The detail request passes the holder's current absolute position and the adapter's
        // viewMode, and only when the callback is an ActivityView.
        adapter.run {
            if (callback is ActivityView) {
                (callback as? ActivityView)?.openVoucherDetail(holder.absoluteAdapterPosition, viewMode)
            }
        }
    }
}
