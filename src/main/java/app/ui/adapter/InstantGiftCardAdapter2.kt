/*
 * Binds instant gift card models into RecyclerView rows, as vertical cards or, when horizontal is
 * set, as horizontal cards; any other item becomes a loading row. getItemViewType picks the type
 * from the item's class and the horizontal flag, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills the title, image, reward text and colour, boost details and click
 * listeners. The items list and callback are inherited from BaseItemAdapter and are read on every
 * bind.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.InstantGiftCardClickListener
import app.adapter.InstantGiftCardViewHolder
import app.adapter.LinearLayoutViewHolder
import app.binding.LoadingBinding
import app.common.clearImage
import app.common.formatRemainingTime
import app.common.loadWithProgress
import app.common.setPointIcon
import app.support.AppUtils
import app.util.DateFormatter
import com.obroren.daali.R
import com.obroren.daali.model.InstantGiftCardModel
import app.adapter.GiftCardCheckListener

class InstantGiftCardAdapter2 : BaseItemAdapter() {

    /**
     * Read by getItemViewType, so a change applies only to view types computed afterwards; rows
     * already on screen keep their layout until rebound.
     */
    var horizontal: Boolean = false

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows (types 1 and 11) get a LinearLayoutViewHolder and are left exactly as
        // inflated.
        if (holder !is InstantGiftCardViewHolder) return
        val data = items[position] as InstantGiftCardModel

        holder.title.text = data.title

        val favouriteSelected = data.isFavourite

        holder.favouriteToggle.isChecked = favouriteSelected

        // A null or empty image falls back to the ic_launcher_round drawable, so each bind sets
        // the image one way or the other and a recycled card never keeps the previous item's
        // picture.
        if (data.image.isNullOrEmpty().not()) {
            holder.cardImage.loadWithProgress(data.image ?: "")
        } else {
            holder.cardImage.clearImage()
            holder.cardImage.setImageResource(R.drawable.ic_launcher_round)
        }

        val s = holder.itemView.context.getString(R.string.for_1)
        // The reward is followed by a space and the for_1 string, e.g. a reward of 50 gives "50 "
        // plus that text.
        val pointValue = "${data.reward} $s"

        holder.pointText.text = pointValue

        val pointType = data.pointType

        holder.pointText.setTextColor(
            DateFormatter.getPointTypeColor(
                holder.itemView.context,
                pointType
            )
        )

        holder.pointText.setPointIcon(data.pointType)

        // Boost details show only when isBoosting is exactly the string "1" and boostInfo is
        // present; any other value, including null, hides the boost layout.
        val isBoosted = data.isBoosting == "1" && data.boostInfo != null

        AppUtils.setVisible(holder.boostInfoLayout, isBoosted)

        if (isBoosted) {
            data.boostInfo?.also {
                // For example, an extraPoint of 20 shows "20 extra".
                holder.boostDiscount.text = "${it.extraPoint} extra"
                holder.boostDate.text = it.expireDate.formatRemainingTime(false)
            }
        }

        // Listeners are replaced on every bind, so a recycled holder always acts on the item it
        // currently shows.
        holder.favouriteToggle.setOnClickListener(
            InstantGiftCardClickListener(
                callback = callback,
                item = data,
                holder = holder
            )
        )

        holder.favouriteToggle.setOnCheckedChangeListener(GiftCardCheckListener())

        // The row click uses code 1 through CallbackClickListener, separate from the favourite
        // toggle's own listener.
        holder.itemView.setOnClickListener(CallbackClickListener(callback, holder, 1))
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only types 0 and 10 get a card layout; types 1, 11 and any other value fall through to
        // the loading row.
        return when (viewType) {
            0 -> {
                val v = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.adapter_instant_gift_card_item,
                    viewGroup,
                    false
                )
                InstantGiftCardViewHolder(v)
            }
            10 -> {
                val v = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.adapter_instant_gift_card_item_horz,
                    viewGroup,
                    false
                )
                InstantGiftCardViewHolder(v)
            }
            else -> {
                val binding = LoadingBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup
                )
                LinearLayoutViewHolder(binding)
            }
        }
    }

    // 0/1 are the vertical card and loading types, 10/11 their horizontal variants
    override fun getItemViewType(position: Int): Int {
        // The check is by class, so any non-model entry in items, such as a loading marker, gets
        // type 1 or 11.
        return if (items[position] is InstantGiftCardModel) {
            if (horizontal) {
                10
            } else {
                0
            }
        } else {
            if (horizontal) {
                11
            } else {
                1
            }
        }
    }
}
