/*
 * Lists instant gift cards, with a loading row for every other item. onCreateViewHolder builds a
 * checked binding for card rows. onBindViewHolder writes the title, the image and a colored reward
 * line with a point icon. A click on the row goes to DelegatingClickListener with the adapter
 * callback, action 0 and the holder.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import app.adapter.BaseViewHolder
import app.adapter.DelegatingClickListener
import app.adapter.InstantGiftCardViewHolder2
import app.binding.InstantGiftCardBinding2
import app.binding.LoadingBinding
import app.common.clearImage
import app.common.loadWithProgress
import app.common.setPointIcon
import app.util.DateFormatter
import androidx.viewbinding.ViewBindings
import com.obroren.daali.R
import com.obroren.daali.model.InstantGiftCardModel
import app.adapter.LoadingViewHolder

class InstantGiftCardAdapter() : BaseListAdapter() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_gift_card_report_item, parent, false)
                // Tracks the view id that is looked up, for the error message if it is missing
                var missingId = R.id.imgGiftCardImage
                // Lookups are chained so that the first missing view ends the chain and its id
                // goes into the exception message.
                val imgGiftCardImage = ViewBindings.findChildViewById(view, R.id.imgGiftCardImage) as AppCompatImageView?
                if (imgGiftCardImage != null) {
                    missingId = R.id.txtPoint
                    val txtPoint = ViewBindings.findChildViewById(view, R.id.txtPoint) as TextView?
                    if (txtPoint != null) {
                        missingId = R.id.txtTitle
                        val txtTitle = ViewBindings.findChildViewById(view, R.id.txtTitle) as TextView?
                        if (txtTitle != null) {
                            // The layout root has to be a CardView for this cast to succeed.
                            val cardView = view as CardView
                            val binding = InstantGiftCardBinding2(cardView, imgGiftCardImage, txtPoint, txtTitle)
                            return InstantGiftCardViewHolder2(binding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                // Every viewType other than 0 gets a loading row.
                LoadingViewHolder(LoadingBinding.inflate(LayoutInflater.from(parent.context), parent))
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        when (holder) {
            is InstantGiftCardViewHolder2 -> {
                // Only InstantGiftCardModel items are bound; any other item leaves the holder's
                // views unchanged.
                val instantGiftCard = when (val vm = items[position]) {
                    is InstantGiftCardModel -> vm
                    else -> null
                }
                instantGiftCard?.let { giftCard ->
                    giftCard.let { cardModel ->
                        val binding = holder.binding
                        binding.txtTitle.text = cardModel.title
                        // A null or an empty image both fall back to the launcher icon after
                        // clearImage, so a recycled row shows that icon instead of the previous
                        // card's picture.
                        val showImage = !cardModel.image.isNullOrEmpty()
                        if (showImage) {
                            binding.imgGiftCardImage.loadWithProgress(cardModel.image ?: "")
                        } else {
                            binding.imgGiftCardImage.clearImage()
                            binding.imgGiftCardImage.setImageResource(R.drawable.ic_launcher_round)
                        }
                        val result = holder.itemView.context.getString(R.string.for_1)
                        // Boosting needs the flag to equal "1" exactly and boostInfo to be
                        // present.
                        val isBoosting = cardModel.isBoosting == "1" && cardModel.boostInfo != null
                        // Text color and icon both come from pointType, so cards with the same
                        // point type look alike.
                        val color = DateFormatter.getPointColor(
                            holder.itemView.context,
                            cardModel.pointType
                        )
                        binding.txtPoint.setTextColor(color)
                        binding.txtPoint.setPointIcon(cardModel.pointType)
                        // For example, reward 100 with extraPoint 20 gives "100+20 " followed by
                        // the for_1 string; without boosting it is "100 " followed by that string.
                        val textReward = if (isBoosting) {
                            cardModel.boostInfo?.let { boostInfo -> "${cardModel.reward}+${boostInfo.extraPoint} $result" }
                        } else {
                            "${cardModel.reward} $result"
                        }
                        binding.txtPoint.text = textReward
                        holder.itemView.setOnClickListener(DelegatingClickListener(callback, 0, holder))
                    }
                }
            }
        }
    }

    /**
     * Counts loading rows too, since they are items in the same list.
     */
    override fun getItemCount(): Int = items.size

    // 0: gift card item, 1: loading row
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is InstantGiftCardModel -> 0
        else -> 1
    }

}
