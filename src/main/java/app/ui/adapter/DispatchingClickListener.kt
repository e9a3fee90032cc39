/*
 * Turns a click into a call on one of several screen callbacks, chosen by an integer code. The
 * constructor stores the target, the code and an argument. onClick casts the target and the
 * argument to the types that code expects. Codes 0 and 1 pass the holder's adapter position as it
 * is at click time, and code 2 passes a bank id.
 */
package app.ui.adapter

import android.view.View
import app.adapter.GenericCardViewHolder
import com.obroren.daali.jsonPojo.volt.VoltBanksResponse
import app.ui.adapter.SearchResultsAdapter.InstantGiftCardViewHolder
import app.ui.view.BusinessListView
import app.ui.view.CampaignListView
import app.ui.view.BaseView2
import app.ui.view.GiftCardCheckListener
import app.ui.view.HomeDataView

class DispatchingClickListener(
    private val target: Any,
    private val type: Int,
    private val argument: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        // An unknown code does nothing. A target or argument of the wrong type for its code throws
        // a ClassCastException when the row is clicked.
        when(type) {
            0 -> (target as HomeDataView).onGiftCardClick(((argument as InstantGiftCardViewHolder).getAbsoluteAdapterPosition()))
            1 -> {
                val callback = target as BaseView2
                val holder = argument as GenericCardViewHolder
                // For code 1, a BaseView2 that is neither of these two kinds is silently ignored.
                when(callback){
                    is BusinessListView -> callback.selectTag(holder.getAbsoluteAdapterPosition())
                    is GiftCardCheckListener -> callback.onCategorySelected(holder.getAbsoluteAdapterPosition())
                }

            }
            2 -> (target as CampaignListView).onBankClick((argument as VoltBanksResponse).id)
            else -> {
            }
        }

    }
}
