/*
 * Row holder for bank-list response items, typed to a CampaignListView callback; VIEW_TYPE is 0.
 */
package app.adapter

import com.obroren.daali.jsonPojo.volt.VoltBanksResponse
import app.binding.VoltBanksBinding
import app.callback.CampaignListView

class VoltBanksViewHolder(val binding: VoltBanksBinding) : BaseViewHolder<VoltBanksResponse, CampaignListView>(binding.root) {

    companion object {
        val VIEW_TYPE = 0
    }
}
