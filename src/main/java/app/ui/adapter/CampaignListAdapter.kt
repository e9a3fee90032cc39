/*
 * Shows campaign entries as vertical or horizontal list items, with every non-campaign entry
 * rendered as a loading row. The horizontal flag decides the view type, each type maps to one
 * layout and holder in onCreateViewHolder, and onBindViewHolder fills the two campaign holders the
 * same way, differing only in the click listener attached. The callback comes from the base
 * adapter and is passed unchanged to those listeners.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder
import app.adapter.CampaignLayoutViewHolder
import app.adapter.CampaignViewHolder
import app.adapter.LinearLayoutViewHolder
import app.adapter.PositionClickListener
import app.binding.CampaignLayoutBinding
import app.binding.LoadingBinding
import app.common.setPointIcon
import app.common.clearImage
import app.common.loadNotificationIcon
import app.util.DateFormatter
import androidx.viewbinding.ViewBindings
import app.support.setVisible
import com.obroren.daali.R
import com.obroren.daali.model.CampaignModel
import app.binding.CampaignItemBinding

class CampaignListAdapter : BaseItemAdapter() {

    /**
     * Read in getItemViewType on each bind, so a change reaches only rows that RecyclerView
     * rebinds afterwards.
     */
    var horizontal = false

    /**
     * Counts every entry, including non-campaign ones, which become loading rows.
     */
    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Campaigns get 10 when horizontal and 0 otherwise; any other entry gets 1, which
        // onCreateViewHolder sends to its default loading branch.
        return when (items[position]) {
            is CampaignModel -> if (horizontal) 10 else 0
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_campaign_list_item, parent, false)
                // Binds the layout by hand; the id of the first missing child is reported
                var missingId = R.id.imgImage
                run {
                    val imgImage = ViewBindings.findChildViewById(view, R.id.imgImage) as AppCompatImageView? ?: return@run
                    missingId = R.id.txtName
                    val txtName = ViewBindings.findChildViewById(view, R.id.txtName) as TextView? ?: return@run
                    missingId = R.id.txtPoint
                    val txtPoint = ViewBindings.findChildViewById(view, R.id.txtPoint) as TextView? ?: return@run
                    // As run is inline, this return exits onCreateViewHolder, so the throw below
                    // runs only after a failed lookup.
                    return CampaignViewHolder(CampaignItemBinding(view as LinearLayout, imgImage, txtName, txtPoint, 0))
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            10 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_campaign_list_item_horz, parent, false)
                // Same hand binding as the vertical case, against the horizontal layout and its
                // own binding class.
                var missingId = R.id.imgImage
                run {
                    val imgImage = ViewBindings.findChildViewById(view, R.id.imgImage) as AppCompatImageView? ?: return@run
                    missingId = R.id.txtName
                    val txtName = ViewBindings.findChildViewById(view, R.id.txtName) as TextView? ?: return@run
                    missingId = R.id.txtPoint
                    val txtPoint = ViewBindings.findChildViewById(view, R.id.txtPoint) as TextView? ?: return@run
                    return CampaignLayoutViewHolder(CampaignLayoutBinding(view as LinearLayout, imgImage, txtName, txtPoint))
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> LinearLayoutViewHolder(LoadingBinding.inflate(LayoutInflater.from(parent.context), parent))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading holder is left as inflated; each campaign holder also skips rows whose item
        // is not a CampaignModel.
        when (val a = holder as BaseViewHolder<*, *>) {
            is CampaignViewHolder -> {
                if (items[position] is CampaignModel) {
                    val item = items[position] as CampaignModel
                    val callback = callback
                    val binding = a.binding
                    // The image is cleared first since the holder may have shown another row's
                    // logo.
                    binding.imgImage.clearImage()
                    val logo = item.logo
                    if (!logo.isNullOrEmpty()) {
                        // The address is logo_path and logo joined with no separator, so a path
                        // ending in logos/ and logo a.png give logos/a.png, and logo_path must
                        // carry any trailing slash.
                        binding.imgImage.loadNotificationIcon(item.logo_path + item.logo)
                    } else {
                        // A null or empty logo shows the launcher icon.
                        binding.imgImage.setImageResource(R.drawable.ic_launcher_round)
                    }
                    binding.txtName.text = item.business_name
                    val cashback = item.cashback
                    // cashback is shown as given. A null cashback gives "0", but the line below
                    // hides it anyway.
                    val pointText = cashback ?: "0"
                    val txtPoint = binding.txtPoint
                    txtPoint.text = pointText
                    txtPoint.setVisible(!item.cashback.isNullOrEmpty())
                    // Text colour and icon both follow pointType through shared helpers, so
                    // vertical and horizontal rows look the same.
                    txtPoint.setTextColor(DateFormatter.getPointTypeColor(a.itemView.context, item.pointType))
                    txtPoint.setPointIcon(item.pointType)
                    // The vertical item clicks through VoucherClickListener with the value 1, the
                    // horizontal one below through PositionClickListener.
                    a.itemView.setOnClickListener(VoucherClickListener(callback, a, 1))
                }
            }
            is CampaignLayoutViewHolder -> {
                if (items[position] is CampaignModel) {
                    val item = items[position] as CampaignModel
                    val callback = callback
                    val binding = a.binding
                    // The horizontal row repeats the vertical bind step for step; only the click
                    // listener differs.
                    binding.imgImage.clearImage()
                    val logo = item.logo
                    if (!logo.isNullOrEmpty()) {
                        binding.imgImage.loadNotificationIcon(item.logo_path + item.logo)
                    } else {
                        binding.imgImage.setImageResource(R.drawable.ic_launcher_round)
                    }
                    binding.txtName.text = item.business_name
                    val cashback = item.cashback
                    val pointText = cashback ?: "0"
                    val txtPoint = binding.txtPoint
                    txtPoint.text = pointText
                    txtPoint.setVisible(!item.cashback.isNullOrEmpty())
                    txtPoint.setTextColor(DateFormatter.getPointTypeColor(a.itemView.context, item.pointType))
                    txtPoint.setPointIcon(item.pointType)
                    a.itemView.setOnClickListener(PositionClickListener(callback, a))
                }
            }
        }
    }
}
