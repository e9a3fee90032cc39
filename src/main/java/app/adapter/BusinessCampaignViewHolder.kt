/*
 * Wraps a card binding for business campaign items, passing its root as the item view; VIEW_TYPE
 * is 0.
 */
package app.adapter

import app.binding.ConstraintCardBinding
import com.obroren.daali.jsonPojo.business.BusinessCampaignItem
import app.callback.AccountActionListener

class BusinessCampaignViewHolder(val binding: ConstraintCardBinding) : BaseViewHolder<BusinessCampaignItem, AccountActionListener>(binding.root) {

    companion object {
        val VIEW_TYPE = 0
    }
}
