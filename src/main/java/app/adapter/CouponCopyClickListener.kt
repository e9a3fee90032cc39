/*
 * Handles a tap on a coupon row. Unless the coupon's visit value is "1", it copies the coupon code
 * to the clipboard and shows a short toast. Then, if the callback is an AdapterPositionListener,
 * it asks the callback to show the coupon dialog for that row.
 */
package app.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import app.view.AdapterPositionListener
import app.callbacks.BaseView2
import com.obroren.daali.model.BusinessCouponModel

class CouponCopyClickListener(
        private val item: BusinessCouponModel,
        private val holder: CouponViewHolder,
        private val callback: BaseView2
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (this.item.visit != "1") {
            val clipboard = holder.itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("COUPON CODE", item.code)
            clipboard.setPrimaryClip(clip)

            Toast.makeText(holder.itemView.context, "Copy to clipboard.", Toast.LENGTH_SHORT).show()
        }

        if (callback is AdapterPositionListener) {
            // The position is read when the click happens, so it matches where the row is at that
            // moment.
            callback.showCouponDialog(holder.absoluteAdapterPosition)
        }
    }
}
