/*
 * Raises a gift's quantity on tap, with no upper limit. It then reports the row's current adapter
 * position when the callback is an AdapterPositionListener.
 */
package app.adapter

import android.view.View
import app.view.AdapterPositionListener
import app.callbacks.BaseView2
import com.obroren.daali.model.BusinessGiftModel

class GiftIncrementClickListener(
        private val item: BusinessGiftModel,
        private val callback: BaseView2,
        private val holder: BusinessGiftViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {

        item.qty++
        if (callback is AdapterPositionListener) {
            callback.onGiftItemChanged(holder.absoluteAdapterPosition)
        }

    }
}
