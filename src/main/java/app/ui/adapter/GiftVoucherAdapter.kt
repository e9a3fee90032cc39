/*
 * Lists gift vouchers in a vertical or horizontal layout, with a loading row for any item that is
 * not a voucher. getItemViewType picks the type from the item's class and isHorizontal, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills price, discount, stock,
 * image and a progress bar from the voucher and the optional rewardModel. isHorizontal acts only
 * through the view type, so it matters when rows are created.
 */
package app.ui.adapter

import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.BaseViewHolder
import app.adapter.CallbackClickListener
import app.adapter.GiftVoucherViewHolder
import app.binding.LoadingBinding
import app.common.clearImage
import app.common.loadWithProgress
import app.common.setTextColorRes
import app.support.setVisible
import com.obroren.daali.R
import com.obroren.daali.model.GiftVoucherModel
import com.obroren.daali.model.RewardModel
import app.adapter.LoadingViewHolder

class GiftVoucherAdapter : BaseListAdapter() {

    /**
     * Supplies standardPoints for the progress bar; when null, the progress is 0.
     */
    var rewardModel: RewardModel? = null

    var isHorizontal = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> = when (viewType) {
        0 -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_experience_item, parent, false)
            GiftVoucherViewHolder(view)
        }

        10 -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_experience_item_horz, parent, false)
            GiftVoucherViewHolder(view)
        }

        else -> {
            // Types 1 and 11 both land here, so loading rows use the same layout in either
            // orientation.
            LoadingViewHolder(LoadingBinding.inflate(LayoutInflater.from(parent.context), parent))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        when (holder) {
            is GiftVoucherViewHolder -> {

                val voucherModel = items[position] as GiftVoucherModel

                // Set Data
                holder.cashBack.text = voucherModel.point
                holder.businessName.text = voucherModel.title
                val value = SpannableString(voucherModel.originalPoint)
                value.setSpan(StrikethroughSpan(), 0, value.length, 17)
                var discountPercentage: Float = 0.0f
                // The struck-through original price and the discount show only when originalPoint
                // is set, is not "0" and differs from point as text.
                val showDiscount =
                    voucherModel.originalPoint.isNotEmpty() && voucherModel.originalPoint != "0" && voucherModel.originalPoint != voucherModel.point
                if (showDiscount) {
                    // For example, originalPoint "200" and point "150" give (200 - 150) / 200 *
                    // 100 = 25.0, shown as "25.0% OFF".
                    discountPercentage = ((voucherModel.originalPoint.toFloat() - voucherModel.point.toFloat()) / voucherModel.originalPoint.toFloat()) * 100
                    holder.originalPrice.text = value
                } else {
                    holder.originalPrice.text = ""
                }
                holder.discount.setVisible(showDiscount)
                // The text is set even while hidden, and then reads "0.0% OFF".
                holder.discount.text = "$discountPercentage% OFF"
                // A null count is treated as "0", so the item shows out of stock in the accent
                // color.
                val businessCategoryDesc = if ((voucherModel.count ?: "0").toInt() > 0) {
                    holder.status.setText(R.string.in_stock)
                    R.color.colorGreen
                } else {
                    holder.status.setText(R.string.out_of_stock)
                    R.color.colorAccent
                }
                holder.status.setTextColorRes(businessCategoryDesc)
                val showImage = voucherModel.image.isNotEmpty()
                if (showImage) {
                    holder.experienceImage.loadWithProgress("${voucherModel.imageUrl}${voucherModel.image}")
                } else {
                    holder.experienceImage.clearImage()
                    holder.experienceImage.setImageResource(R.drawable.ic_launcher_round)
                }

                // Set Click Listener
                holder.itemView.setOnClickListener(CallbackClickListener(callback, holder, 0))

                // Set Progress
                val totalPoint = rewardModel?.standardPoints ?: 0.0f
                // With standardPoints 50 and point "200" this gives 50 / 200 * 100 = 25; a total
                // of 0 or less skips the division and shows 0.
                val progress = if (totalPoint > 0.0f) (totalPoint / voucherModel.point.toFloat() * 100).toInt() else 0
                holder.progressBar.progress = progress
            }
        }
    }

    // 0 / 10: voucher item (vertical / horizontal), 1 / 11: loading row (vertical / horizontal)
    override fun getItemViewType(position: Int): Int = if (items[position] is GiftVoucherModel) if (isHorizontal) 10 else 0
    else if (isHorizontal) 11 else 1
}
