/*
 * Reports a campaign row click to the callback as the holder's adapter position.
 */
package app.adapter

import android.view.View
import app.callbacks.BaseView2
import app.contract.BusinessCallback
import app.callbacks.CampaignView

class PositionClickListener(private val callback: BaseView2, private val viewHolder: CampaignLayoutViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // CampaignView is tried before BusinessCallback, and a callback with neither ignores the
        // click.
        if (callback is CampaignView) {
            callback.onCampaignClick(viewHolder.absoluteAdapterPosition)

        }else if (callback is BusinessCallback){
            callback.onCampaignClick(viewHolder.absoluteAdapterPosition)

        }
    }
}
