/*
 * Routes a click on a gift-card row to a callback method with the holder's absolute adapter
 * position: type 0 always goes to HomeDataView.onGiftCardClick, and any other type picks the
 * method by callback class.
 */
package app.ui.adapter

import android.view.View
import app.adapter.BaseViewHolder
import app.adapter.InstantGiftCardViewHolder
import app.contract.BusinessCallback
import app.callbacks.BaseView2
import app.callbacks.HomeDataView
import app.callbacks.GiftCardCheckListener

class CallbackClickListener(val callback: BaseView2, val holder: BaseViewHolder<*, *>, val type : Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> (callback as HomeDataView).onGiftCardClick((holder as SearchResultsAdapter.InstantGiftCardViewHolder).absoluteAdapterPosition)
            else -> {
                val giftHolder = holder as InstantGiftCardViewHolder
                // A callback that is neither of these types ignores the click.
                when (callback) {
                    is GiftCardCheckListener -> callback.onGiftCardClicked(giftHolder.absoluteAdapterPosition)
                    is BusinessCallback -> callback.onInstantGiftCardClick(giftHolder.absoluteAdapterPosition)
                }
            }
        }
    }
}
