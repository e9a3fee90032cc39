/*
 * Binds a mixed list of search results to RecyclerView rows. getItemViewType picks a code from
 * each item's runtime class, and onCreateViewHolder inflates the layout and holder for that code.
 * onBindViewHolder then fills the holder according to its class and casts the base adapter's
 * callback to HomeDataView. Each row gets click listeners that carry its holder, so the receiving
 * callback can read the row's position when it is clicked.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import app.adapter.BaseViewHolder
import app.callbacks2.RecyclerClickListener
import app.common.clearImage
import app.common.loadNotificationIcon
import app.common.loadWithProgress
import app.common.setPointIcon
import app.support.gone
import app.support.setVisible
import app.ui.AnimatedToggleListener
import app.ui.listeners.ClickDispatcher
import app.util.DateFormatter
import app.common.formatCashBack
import com.obroren.daali.R
import com.obroren.daali.model.BusinessModel
import com.obroren.daali.model.CampaignModel
import com.obroren.daali.model.InstantGiftCardModel
import app.ui.view.HomeDataView

class SearchResultsAdapter : BaseListAdapter(){
    class BusinessViewHolder(itemView: View) : BaseViewHolder<BusinessModel, HomeDataView>(itemView) {
        val nameText = itemView.findViewById<TextView>(R.id.txtName)
        val pointsText = itemView.findViewById<TextView>(R.id.txtPoint)
        val distanceText = itemView.findViewById<TextView>(R.id.txtDistance)
        val favouriteToggle = itemView.findViewById<ToggleButton>(R.id.tbFavourite)
        val imageView = itemView.findViewById<ImageView>(R.id.imgBusinessImage)
        val comingSoonText = itemView.findViewById<TextView>(R.id.txtComingSoon)

        companion object {
            const val viewType = 0
        }
    }

    class CampaignViewHolder(itemView: View) : BaseViewHolder<CampaignModel, HomeDataView>(itemView) {
        val logoView = itemView.findViewById<ImageView>(R.id.imgImage)
        val titleText = itemView.findViewById<TextView>(R.id.txtTitle)
        val cashbackText = itemView.findViewById<TextView>(R.id.txtCashBack)

        companion object {
            const val viewType = 0
        }
    }
    class InstantGiftCardViewHolder(itemView: View) : BaseViewHolder<InstantGiftCardModel, HomeDataView>(itemView) {
        val imageView = itemView.findViewById<ImageView>(R.id.imgImage)
        val titleText = itemView.findViewById<TextView>(R.id.txtTitle)
        val cashbackText = itemView.findViewById<TextView>(R.id.txtCashBack)

    }

    class StringViewHolder(itemView: View) : BaseViewHolder<String, HomeDataView>(itemView) {
        val nameText = itemView.findViewById<TextView>(R.id.txtName)

        companion object {
            const val viewType = 0
        }
    }

    /**
     * Codes come from getItemViewType. Any code other than 101, 102 or 244, including 103, gets
     * the plain-name holder and layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        return when(viewType) {
            101 -> BusinessViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.adapter_business_search_item, viewGroup, false))
            102 -> CampaignViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.adapter_campaign_search_item, viewGroup, false))
            244 -> InstantGiftCardViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.adapter_igc_search_item, viewGroup, false))
            else -> StringViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.adapter_business_name_item, viewGroup, false))
        }
    }

    // View types: 101 business, 102 campaign, 244 instant gift card, 103 plain name
    override fun getItemViewType(position: Int): Int {
        // The checks run in order, so an item that matches none of the three model classes, such
        // as a String, gets 103.
        if(items.get(position) is BusinessModel){
            return 101
        }else if(items.get(position) is CampaignModel){
            return 102
        }else if(items.get(position) is InstantGiftCardModel){
            return 244
        }else{
            return 103
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        when(holder){
            is BusinessViewHolder -> {
                val item = items[position] as BusinessModel
                // Every branch casts the adapter's callback to HomeDataView, so binding throws if
                // a different callback type was set.
                val context = callback as HomeDataView

                // String.format uses the default locale, so 3.456 becomes "3.46 Miles" where the
                // decimal mark is a dot and "3,46 Miles" where it is a comma.
                val strDistance = String.format("%.2f", item.distance);
                val distance = strDistance + " Miles"
                holder.nameText.text = item.name
                holder.distanceText.text = distance

                val isFav = item.isFavourite
                holder.favouriteToggle.isChecked = isFav

                // An empty banner name shows the launcher icon, which replaces any image left over
                // in this recycled view. Otherwise imagePath and banner are joined into one
                // address.
                val hasImage = item.banner.isNotEmpty()
                if (hasImage) {
                    holder.imageView.loadWithProgress(item.imagePath + item.banner)
                } else{
                    holder.imageView.clearImage()
                    holder.imageView.setImageResource(R.drawable.ic_launcher_round)
                }

                holder.itemView.setOnClickListener(ActionClickListener(context, holder, 0))
                // The favourite toggle gets both a click listener (code 1, with the holder) and a
                // separate checked-change listener, so a tap fires both.
                holder.favouriteToggle.setOnClickListener(ClickDispatcher(context, 1, holder))
                holder.favouriteToggle.setOnCheckedChangeListener(AnimatedToggleListener())

                val cbRule = item.cashback
                // The cashback line is shown only when status is "1"; any other status hides it.
                val isActive = item.status == "1"

                if (isActive) {
                    val text = StringBuilder()
                    // The range prefix appears only when min differs from max and min is non-zero.
                    // For example, min 2 and max 5 give the formatted 2, " - ", the formatted 5, a
                    // space and cashbackText. Min 0, or min equal to max, gives only the max part.
                    if(cbRule.maxCashBack != cbRule.minCashBack && cbRule.minCashBack != 0F)
                        text.append("${formatCashBack(cbRule.minCashBack)} - ")
                    text.append(formatCashBack(cbRule.maxCashBack)).append(" ").append(cbRule.cashbackText)

                    holder.pointsText.text = text.toString()
                    holder.pointsText.setTextColor(DateFormatter.getPointTypeColor(holder.itemView.context, item.pointType))
                    holder.pointsText.setPointIcon(item.pointType)
                    // Visibility uses the max truncated to Int, so a max of 0.5 hides the text
                    // even though it was filled in.
                    holder.pointsText.setVisible(cbRule.maxCashBack.toInt() > 0)
                } else {
                    holder.pointsText.gone()
                }

                // The coming-soon label is hidden on every business row.
                holder.comingSoonText.gone()
            }
            is CampaignViewHolder -> {
                val item = items[position] as CampaignModel
                val context = callback as HomeDataView

                holder.titleText.text = item.title

                val cashback = item.cashback
                // Gives, for example, "3 for £1" for a campaign cashback value of 3.
                val cashbackText = "$cashback for £1"
                holder.cashbackText.text = cashbackText
                holder.cashbackText.setTextColor(DateFormatter.getPointTypeColor(holder.itemView.context, item.pointType))
                holder.cashbackText.setPointIcon(item.pointType)

                holder.itemView.setOnClickListener(RecyclerClickListener(context, 1, holder))
                // A null or empty logo falls back to the launcher icon. Otherwise logo_path and
                // logo are joined into one address.
                val hasImage = !item.logo.isNullOrEmpty()
                if (hasImage) {
                    holder.logoView.loadNotificationIcon(item.logo_path + item.logo)
                } else {
                    holder.logoView.clearImage()
                    holder.logoView.setImageResource(R.drawable.ic_launcher_round)
                }

            }
            is InstantGiftCardViewHolder -> {
                val item = items[position] as InstantGiftCardModel
                val context = callback as HomeDataView

                holder.titleText.text = item.title

                val reward = item.reward
                val cashbackText = "$reward for £1"
                holder.cashbackText.text = cashbackText

                // Code 0 makes DispatchingClickListener pass this holder's adapter position to
                // onGiftCardClick.
                holder.itemView.setOnClickListener(DispatchingClickListener(context, 0, holder))

                val hasImage = !item.image.isNullOrEmpty()
                if (hasImage) {
                    // The image value is used as the whole address, with no path prefix, unlike
                    // the business and campaign rows.
                    holder.imageView.loadNotificationIcon(item.image!!)
                } else {
                    holder.imageView.clearImage()
                    holder.imageView.setImageResource(R.drawable.ic_launcher_round)
                }
                // A View keeps only one click listener, so this one replaces the
                // DispatchingClickListener set above.
                holder.itemView.setOnClickListener(CallbackClickListener(context, holder, 0))

            }
            is StringViewHolder -> {
                // Plain rows show the string itself and get an AnimatedToggleListener as their
                // click listener. The HomeDataView cast still runs here, so a different callback
                // type throws.
                val item = items[position] as String
                val context = callback as HomeDataView

                holder.nameText.text = item
                val  ll = AnimatedToggleListener()
                holder.itemView.setOnClickListener(ll)


            }
        }
    }

}
