/*
 * Holds a CampaignModel row over CampaignLayoutBinding's root; PositionClickListener reads its
 * adapter position.
 */
package app.adapter

import app.binding.CampaignLayoutBinding
import app.callbacks.BaseView2
import com.obroren.daali.model.CampaignModel

class CampaignLayoutViewHolder(val binding: CampaignLayoutBinding) : BaseViewHolder<CampaignModel, BaseView2>(binding.root) {
}
