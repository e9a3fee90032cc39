/*
 * Holds a CampaignModel row built from InfoCardBinding, using its container rather than its root
 * as the item view.
 */
package app.adapter

import app.binding.InfoCardBinding
import app.callbacks.BaseView2
import com.obroren.daali.model.CampaignModel

class CampaignViewHolder(val binding: InfoCardBinding) : BaseViewHolder<CampaignModel, BaseView2>(binding.container) {

    companion object {
        @JvmStatic
        val viewType = 0
    }

}
