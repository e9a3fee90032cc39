/*
 * One listener serves two kinds of row, chosen by clickType, and forwards the click to whichever
 * callback interface the supplied BaseView2 implements.
 */
package app.adapter

import android.view.View
import app.callbacks.BaseView2
import app.callbacks.RecordListView
import com.obroren.daali.model.DeviceModel
import app.callbacks.ChangePasswordView
import app.callbacks.GiftCardCallback

class ClickDispatchListener(private val callback: BaseView2, private val data: Any, private val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0: data is a voucher view holder, otherwise a device item
        when (clickType) {
            0 -> {
                // This cast throws ClassCastException if clickType 0 comes with anything else;
                // after it, data is smart-cast.
                data as BusinessVoucherViewHolder
                // GiftCardCallback wins over RecordListView, and a callback with neither ignores
                // the click.
                if (callback is GiftCardCallback)
                    callback.openBusinessVoucher(data.absoluteAdapterPosition)
                else if (callback is RecordListView)
                    callback.openCheckout(data.absoluteAdapterPosition)

            }
            else -> {
                // Any clickType other than 0, such as 1 or -1, lands here.
                data as DeviceModel
                if (callback is ChangePasswordView)
                    callback.onDeviceClick(data.deviceId)
            }
        }
    }
}
