/*
 * Binds vouchers to RecyclerView rows in either a vertical or a horizontal variant.
 * getItemViewType maps each item's class and the horizontal flag to a code, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder fills business-voucher and gift-voucher holders.
 * Any other item gets a loading row that is never filled in. Nothing here redraws rows when
 * horizontal or reward change.
 */
package app.ui.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.BaseViewHolder
import app.adapter.BusinessVoucherViewHolder
import app.adapter.ClickDispatchListener
import app.adapter.LinearLayoutViewHolder
import app.adapter.VoucherDecreaseClickListener
import app.adapter.VoucherIncreaseClickListener
import app.adapter.VoucherViewHolder
import app.binding.LoadingBinding
import app.common.clearImage
import app.common.loadWithProgress
import app.support.setVisible
import com.obroren.daali.R
import com.obroren.daali.model.BusinessVoucherModel
import com.obroren.daali.model.GiftVoucherModel
import com.obroren.daali.model.RewardModel

class VoucherListAdapter : BaseListAdapter() {
    /**
     * Supplies standardPoints for the gift-voucher progress bars; a null reward counts as zero.
     */
    var reward: RewardModel? = null
    /**
     * Selects the horizontal layouts; it is read each time getItemViewType runs.
     */
    var horizontal = false


    /**
     * Codes 1 and 11, and any other unlisted code, fall through to the loading layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        return when (viewType) {
            2 -> VoucherViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.adapter_gift_voucher_item, viewGroup, false))
            20 -> VoucherViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.adapter_gift_voucher_item_horz, viewGroup, false))
            0 -> BusinessVoucherViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.adapter_business_voucher_item, viewGroup, false))
            10 -> BusinessVoucherViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.adapter_business_voucher_item_horz, viewGroup, false))
            else -> LinearLayoutViewHolder(LoadingBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup
            ))
        }
    }

    // Horizontal layouts use 10/20/11, vertical ones 0/2/1
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] is BusinessVoucherModel -> if (horizontal) 10 else 0
            items[position] is GiftVoucherModel -> if (horizontal) 20 else 2
            else -> if (horizontal) 11 else 1
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        when(holder){
            is BusinessVoucherViewHolder -> {
                val item = items[position] as BusinessVoucherModel
                val context = callback
                val qty = item.qty
                holder.businessNameText.text = item.name
                holder.titleText.text = item.title
                holder.sellingPriceText.text = "£${item.sellingPrice}"
                val sellingPoints = item.sellingPoint.toFloat()
                holder.sellingPointText.setVisible(sellingPoints > 0F)
                // Selling points are shown as a whole number, so 12.7 shows "12". The view is
                // hidden when the value is not above zero.
                if (sellingPoints > 0F) holder.sellingPointText.text = "${sellingPoints.toInt()}"

                val priceText = "£${item.originalPrice}"
                val content = SpannableString(priceText)
                // The strikethrough covers the whole original-price string, including the pound
                // sign.
                content.setSpan(StrikethroughSpan(), 0, priceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.priceText.text = content

                holder.qtyText.text = qty.toString()

                val hasImage = item.image.isNotEmpty()
                if (hasImage) {
                    holder.voucherImage.loadWithProgress(item.imageUrl + item.image)
                } else{
                    holder.voucherImage.clearImage()
                    holder.voucherImage.setImageResource(R.drawable.ic_launcher_round)
                }

                // Each button gets a new listener carrying this row's item or holder, replacing
                // the one from the row's previous binding.
                holder.buyButton.setOnClickListener(ClickDispatchListener(context, holder, 0))
                holder.increaseButton.setOnClickListener(VoucherIncreaseClickListener(item, context, holder))
                holder.decreaseButton.setOnClickListener(VoucherDecreaseClickListener(item, context, holder))
            }
            is VoucherViewHolder -> {
                holder.onBind(items[position] as GiftVoucherModel, callback)
                // Progress is standardPoints as a percentage of the voucher's point cost, so 150
                // of 300 gives 50. With no reward, or zero points, the bar resets to 0, clearing
                // any value left on the recycled row.
                val standardPoints = reward?.standardPoints ?: 0F
                if (standardPoints > 0F) {
                    val rewardModel = items[position] as GiftVoucherModel
                    holder.progressBar.progress = ((standardPoints / rewardModel.point.toFloat()) * 100).toInt()
                } else {
                    holder.progressBar.progress = 0
                }
            }
        }
    }
}
