/*
 * Lists banks from VoltBanksResponse items, showing any other item as a loading row.
 * getItemViewType marks bank items 0. onCreateViewHolder builds a VoltBanksViewHolder over
 * adapter_volt_bank_item for 0 and a LinearLayoutViewHolder otherwise. onBindViewHolder fills bank
 * rows with the official name and logo and routes taps to the callback as a CampaignListView.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView

import binding.AdapterVoltBankItemBinding
import app.binding.LoadingBinding
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.obroren.daali.R
import com.obroren.daali.jsonPojo.volt.VoltBanksResponse
import app.common.clearImage
import app.adapter.BaseViewHolder
import app.adapter.LinearLayoutViewHolder
import app.adapter.VoltBanksViewHolder
import listener.CampaignListView

class VoltBankAdapter : BaseListAdapter() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*, *> {

        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_volt_bank_item,
                parent,
                false
            )
            // Look up each child by id, remembering the id so a missing one can be reported
            var missingId = R.id.imgImage
            // On the first child not found, return@run skips the return, and the throw names
            // missingId, which is set just before each lookup.
            run {
                val imgImage = ViewBindings.findChildViewById(view, R.id.imgImage) as AppCompatImageView? ?: return@run
                missingId = R.id.txtName
                val txtName = ViewBindings.findChildViewById(view, R.id.txtName) as TextView? ?: return@run
                val binding = AdapterVoltBankItemBinding(view as CardView, imgImage, txtName)
                return VoltBanksViewHolder(binding)
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        val binding = LoadingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
        return LinearLayoutViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        // Must agree with the viewType 0 check above: a bank item yields 0, anything else 1.
        return if (items[position] !is VoltBanksResponse) 1 else 0
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<*, *>,
        position: Int
    ) {

        when (holder) {
            is VoltBanksViewHolder -> {

                val item = items[position]

                if (item is VoltBanksResponse) {

                    val listener = this.callback as CampaignListView

                    holder.binding.apply {

                        txtName.text = item.officialName

                        // An empty logo clears the image instead of loading one, since a recycled
                        // row would otherwise keep the previous bank's logo.
                        if (item.logo.isNotEmpty()) {
                            val logo = item.logo
                            Glide.with(imgImage.context).load(logo).into(imgImage)
                        } else
                            imgImage.clearImage()

                        // Set again on every bind so a tap reports this row's item.id; the cast
                        // above throws if the callback is not a CampaignListView.
                        holder.itemView.setOnClickListener { listener.onBankClick(item.id) }

                    }
                }
            }
        }
    }
}
