/*
 * Shows a mixed list in which BusinessModel items become business cards, String items become name
 * headers and anything else becomes a loading row. getItemViewType maps each item's class and the
 * horizontal flag to a view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills the row by testing both the holder and the item types. Each bind attaches
 * a fresh click listener built from the current model.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.adapter.BaseViewHolder
import app.adapter.BusinessItemClickListener
import app.adapter.BusinessViewHolder
import app.adapter.LinearLayoutViewHolder
import app.binding.LoadingBinding
import app.common.setPointIcon
import app.common.clearImage
import app.common.loadWithProgress
import app.support.AppUtils
import app.util.DateFormatter
import app.common.formatCashBack
import com.obroren.daali.R
import com.obroren.daali.model.BusinessModel
import app.callback.BaseView2

class BusinessAdapter : BaseListAdapter() {

    /**
     * Read in getItemViewType: business rows get type 10 instead of 0, and other non-String items
     * get 11 instead of 1.
     */
    var horizontal: Boolean = false

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        if (holder is BusinessViewHolder) {
            val item = items[position]
            // When a BusinessViewHolder is paired with an item that is not a BusinessModel, the
            // row is left unbound.
            if (item is BusinessModel) {
                val viewHolder = holder
                val model = item
                val callback = callback
                val cashBack = item.cashback
                val name = item.name
                viewHolder.nameText.text = name
                val businessType = item.businessType
                val isFeatured = item.isFeatured
                val distance = item.distance
                // The first match wins. A businessType of "0" shows the online label. Otherwise an
                // isFeatured of "1" shows the multiple label. Any other item shows the distance to
                // two decimals, so 3.456 gives "3.46 Miles".
                viewHolder.distanceText.text = when {
                    businessType == "0" -> {
                        viewHolder.distanceText.context.getString(R.string.online)
                    }
                    businessType != "0" && isFeatured == "1" -> {
                        viewHolder.distanceText.context.getString(R.string.multiple)
                    }
                    else -> "%.2f".format(distance) + " Miles"
                }
                // Click-to-earn items ("1") hide the distance line entirely.
                AppUtils.setVisible(viewHolder.distanceText, item.clickToEarn != "1")
                val businessImage = viewHolder.businessImage
                when {
                    // The image URL is imagePath and banner joined with no separator.
                    item.banner.isNotEmpty() -> businessImage.loadWithProgress("${item.imagePath}${item.banner}")
                    else -> {
                        // Clearing before setting the fallback icon stops a recycled row from
                        // keeping the previous business's image.
                        businessImage.clearImage()
                        businessImage.setImageResource(R.drawable.ic_launcher_round)
                    }
                }
                // Only status "1" counts as online, and only then are the point text, colour and
                // icon refreshed.
                val isOnline = item.status == "1"
                if (isOnline) {
                    viewHolder.pointText.text = when {
                        // A range is shown only when min and max differ and min is non-zero. For
                        // example, min 2 and max 5 show both values joined by " - ", while min 0
                        // and max 5 show only the max.
                        cashBack.maxCashBack != cashBack.minCashBack &&
                                cashBack.minCashBack != 0f ->
                            "${formatCashBack(cashBack.minCashBack)} - ${formatCashBack(cashBack.maxCashBack)}"
                        else -> formatCashBack(cashBack.maxCashBack)
                    }
                    AppUtils.setVisible(viewHolder.pointText, cashBack.maxCashBack.toInt() != 0)
                    viewHolder.pointText.setTextColor(
                        DateFormatter.pointTypeColor(viewHolder.itemView.context, item.pointType)
                    )
                    viewHolder.pointText.setPointIcon(item.pointType)
                }
                // Any status other than "1" shows the coming-soon label instead of the points.
                AppUtils.setVisible(viewHolder.comingSoonText, item.status != "1")
                AppUtils.setVisible(viewHolder.pointText, item.status == "1")
                // The listener captures the model bound now, so a recycled row reports its new
                // item when tapped.
                val clickListener = BusinessItemClickListener(callback, model, viewHolder)
                viewHolder.itemView.setOnClickListener(clickListener)
            }
        } else if (holder is NameViewHolder) {
            // This cast relies on getItemViewType sending only String items to type 103.
            val item = items[position] as String
            val viewHolder = holder
            val callback = callback
            viewHolder.nameView.text = item
        }
    }

    // View types: 0/10 business item (10 horizontal), 103 name header, anything else a loading row
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> = when (viewType) {
        // Types 1 and 11, and any other unknown type, fall through to the loading row below.
        10 -> BusinessViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_business_item_horz, parent, false))
        0 -> BusinessViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_business_item, parent, false))
        103 -> NameViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_business_name_item, parent, false))
        else -> LinearLayoutViewHolder(LoadingBinding.inflate(LayoutInflater.from(parent.context), parent))
    }

    /**
     * For example, a BusinessModel with horizontal true gives 10, a String gives 103, and a null
     * or other object with horizontal false gives 1.
     */
    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is BusinessModel -> if(horizontal) 10 else 0
        is String -> 103
        else -> if(horizontal) 11 else 1
    }

    /**
     * The title view is looked up once, when the holder is created, and reused on every bind.
     */
    inner class NameViewHolder constructor(itemView: View) : BaseViewHolder<String, BaseView2>(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.txtName)
    }
}
