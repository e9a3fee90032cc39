package app.adapter

import binding.AdapterVoltBankItemBinding as VoltBanksBinding
import com.obroren.daali.jsonPojo.volt.VoltBanksResponse
import app.view.CampaignListView

/**
 * Its callback type is CampaignListView, not the BaseView2 used by the other holders.
 */
class VoltBanksViewHolder(val binding: VoltBanksBinding) : BaseViewHolder<VoltBanksResponse, CampaignListView>(binding.root) {

    companion object {
        val VIEW_TYPE = 0
    }
}
