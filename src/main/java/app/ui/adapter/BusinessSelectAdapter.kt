/*
 * Builds and fills the rows of a business campaign list, each row a card showing one campaign
 * name. txtBusinessName is the only required child, and if it is missing, creation throws with
 * that id's name. Clicks on a row's container go to the adapter's callback, cast to
 * AccountActionListener, through ActionClickListener4 with code 2.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.adapter.BaseViewHolder
import app.adapter.BusinessCampaignViewHolder
import app.binding.ConstraintCardBinding
import com.obroren.daali.R
import com.obroren.daali.jsonPojo.business.BusinessCampaignItem
import app.callbacks.AccountActionListener

class BusinessSelectAdapter : BaseListAdapter() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<*, *> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_select_business_item, parent, false)
        val txtBusinessName = ViewBindings.findChildViewById<TextView>(view, R.id.txtBusinessName)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.txtBusinessName),
            )
        // The inflated root is cast to CardView, so the layout must use one as its root.
        val binding = ConstraintCardBinding(0, txtBusinessName, view as CardView)
        return BusinessCampaignViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<*, *>,
        position: Int,
    ) {
        when (holder) {
            is BusinessCampaignViewHolder -> {
                val o = this.items[position]
                // Entries that are not BusinessCampaignItem are skipped and keep what the row
                // showed before.
                if (o is BusinessCampaignItem) {
                    val item = o
                    val cb = this.callback as AccountActionListener
                    with(holder) {
                        (binding.contentView as TextView).text = item.name

                        binding.container.setOnClickListener(ActionClickListener4(cb, 2, this))
                    }
                }
            }

            else -> Unit
        }
    }
}
