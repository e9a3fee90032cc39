/*
 * Routes a click to a callback method chosen by the type code fixed at construction. It passes the
 * holder's absoluteAdapterPosition read at tap time. The casts expect type to match the holder and
 * callback kinds, and throw on a mismatch.
 */
package app.ui.adapter

import android.view.View
import app.adapter.BaseViewHolder
import app.adapter.CampaignViewHolder
import app.adapter.ReferFriendViewHolder
import app.callback.PositionCallback
import app.callback.BaseView2
import app.callback.BusinessCallback
import app.callback.CampaignView
import app.callback.VoucherListener

class VoucherClickListener(
    val callback: BaseView2,
    val holder: BaseViewHolder<*, *>,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                callback as PositionCallback
                holder as VoucherSearchAdapter.PopularVoucherHolder
                callback.onItemClicked(holder.absoluteAdapterPosition)
            }
            // Type 1 reaches onCampaignClick only on a CampaignView or BusinessCallback. Any other
            // callback ignores the click.
            1 -> {
                holder as CampaignViewHolder
                when(callback) {
                    is CampaignView -> callback.onCampaignClick(holder.absoluteAdapterPosition)
                    is BusinessCallback -> callback.onCampaignClick(holder.absoluteAdapterPosition)
                }
            }
            else -> {
                // Other types need no listener: a callback that is not a VoucherListener gets
                // nothing.
                holder as ReferFriendViewHolder
                (callback as? VoucherListener)?.onFriendItemClicked(holder.absoluteAdapterPosition)
            }
        }
    }
}
