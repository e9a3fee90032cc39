/*
 * Lowers a gift's quantity on tap, then passes the row's current position to an
 * AdapterPositionListener callback.
 */
package app.adapter

import android.view.View
import app.view.AdapterPositionListener
import app.callbacks.BaseView2
import com.obroren.daali.model.BusinessGiftModel

class GiftDecrementClickListener(
        private val item: BusinessGiftModel,
        private val callback: BaseView2,
        private val holder: BusinessGiftViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {

        // The quantity never drops below 1. A quantity of 1 stays at 1, but the callback is still
        // notified.
        if (item.qty > 1) item.qty--
        if (callback is AdapterPositionListener) {
            callback.onGiftItemChanged(holder.absoluteAdapterPosition)
        }


    }
}
