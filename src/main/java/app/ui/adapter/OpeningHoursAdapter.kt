/*
 * Binds opening-hours rows into a RecyclerView, writing a day label, a day range and an optional
 * time range into an inflated RedeemEmptyBinding layout. onCreateViewHolder builds an
 * OpeningHoursViewHolder whatever the view type. onBindViewHolder fills a row only when the item
 * is an OpeningHoursModel and the holder is an OpeningHoursViewHolder, and leaves it untouched
 * otherwise. Row backgrounds alternate by adapter position.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder
import app.adapter.OpeningHoursViewHolder
import app.binding.RedeemEmptyBinding
import app.support.setVisible
import com.obroren.daali.R
import com.obroren.daali.model.OpeningHoursModel

class OpeningHoursAdapter : BaseItemAdapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as BaseViewHolder<*, *>
        val item = items[position]
        if (item is OpeningHoursModel && holder is OpeningHoursViewHolder) {
            val currentItem = item
            val binding = (holder as? OpeningHoursViewHolder)?.binding ?: return
            binding.emptyInfoText.text = currentItem.day

            var day = ""
            var time = ""

            // Only the first four openTime entries add text: entries 0 and 1 build the day range
            // and entries 2 and 3 build the time range. For example, ["Mon","Fri","09:00","17:00"]
            // gives day "Mon - Fri" and time "09:00 - 17:00". An empty entry 2 leaves time as
            // entry 3 alone, and a lone entry 0 still ends in " - ".
            currentItem.openTime.forEachIndexed { index, dailyOpeningHoursModel ->
                day = "$day${
                    when (index) {
                        0 -> "${dailyOpeningHoursModel} - "
                        1 -> dailyOpeningHoursModel
                        else -> ""
                    }
                }"

                time = "$time${
                    when (index) {
                        2 -> if (dailyOpeningHoursModel.isNotEmpty()) {
                            "${dailyOpeningHoursModel} - "
                        } else {
                            ""
                        }

                        3 -> "${dailyOpeningHoursModel}"
                        else -> ""
                    }
                }"
            }

            binding.contentLayout.text = day
            // Text is written only for a non-empty time; otherwise the view is hidden below and
            // keeps whatever text the recycled holder last had.
            if (time.isNotEmpty()) {
                binding.redeemLayout.text = time
            }
            ( binding.redeemLayout).setVisible(time.isNotEmpty())

            // Even positions are white and odd ones light gray, which stripes the rows. This reads
            // absoluteAdapterPosition rather than the position parameter.
            val index = holder.absoluteAdapterPosition
            holder.itemView.setBackgroundColor(
                holder.itemView.context.getColor(
                    if (index % 2 == 0) com.obroren.daali.R.color.colorWhite
                    else com.obroren.daali.R.color.colorLighterGray
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item = RedeemEmptyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return OpeningHoursViewHolder(item)
    }

}
