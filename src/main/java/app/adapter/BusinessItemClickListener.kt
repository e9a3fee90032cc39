/*
 * Sends a click on a business row to whichever callback interface the given BaseView2 implements.
 */
package app.adapter

import android.view.View
import app.callbacks.BaseView2
import app.contract.BusinessCallback
import com.obroren.daali.model.BusinessModel
import app.callbacks.BaseView

class BusinessItemClickListener(private val callback: BaseView2, private val item: BusinessModel, private val viewHolder: BusinessViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // BusinessCallback is checked first, so a callback implementing both gets only
        // onBusinessClick, and one implementing neither ignores the click.
        if (callback is BusinessCallback) {
            // Only the exact string "1" gives true; "0" or null give false.
            callback.onBusinessClick(item.businessId, item.clickToEarn == "1")
        } else if (callback is BaseView) {
            callback.onItemClicked(viewHolder.absoluteAdapterPosition)
        }
    }
}
