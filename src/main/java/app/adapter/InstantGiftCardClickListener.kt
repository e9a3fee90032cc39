/*
 * Handles a click for an instant gift card. It reads the holder's favourite toggle and passes the
 * card id and the checked state to the callback's matching interface. Then it logs a follow event.
 */
package app.adapter

import android.view.View
import app.analytics.AnalyticsEvents
import app.callbacks.BaseView2
import app.view.GiftCardCheckListener
import com.obroren.daali.model.InstantGiftCardModel
import app.view.BusinessCallback

class InstantGiftCardClickListener(
        private val callback: BaseView2,
        private val item: InstantGiftCardModel,
        private val holder: InstantGiftCardViewHolder)
    : View.OnClickListener {

    override fun onClick(v: View?) {

        // Only one branch runs. If the callback implements neither interface, nothing is
        // forwarded, but the event is still logged.
        when (callback) {
            is GiftCardCheckListener -> callback.toggleFavourite(item.giftCardId, holder.favouriteToggle.isChecked)
            is BusinessCallback -> callback.onGiftCardFavouriteToggle(item.giftCardId, holder.favouriteToggle.isChecked)
        }

        // The analytics call takes the checked state as the string "1" or "0".
        val checked = if (holder.favouriteToggle.isChecked) "1" else "0"
        AnalyticsEvents.logFollow(holder.itemView.context, item.giftCardId, item.title, "Instant Gift Card", item.reward, checked)
    }
}
