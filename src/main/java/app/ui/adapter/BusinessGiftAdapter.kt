/*
 * Lists gift items with a price-times-quantity line, an optional points total, a quantity counter,
 * and buy, increase and decrease buttons. Every position has the same view type, either 0 or 10
 * depending on the horizontal flag, and both map to a BusinessGiftViewHolder. The buttons get new
 * listeners on each bind. Buy goes through ActionClickListener action 1, and the quantity buttons
 * receive the model, callback and holder.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.BaseViewHolder
import app.adapter.BusinessGiftViewHolder
import app.adapter.GiftDecrementClickListener
import app.adapter.GiftIncrementClickListener
import app.common.setGiftImage
import app.support.AppUtils
import com.obroren.daali.R
import com.obroren.daali.model.BusinessGiftModel

class BusinessGiftAdapter : BaseListAdapter() {

    var horizontal: Boolean = false

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        if (holder is BusinessGiftViewHolder) {
            val item = items[position]
            if (item is BusinessGiftModel) {
                val viewHolder = holder
                val model = item
                val callback = callback
                val price = item.sellingPrice.toFloat()
                // Both totals multiply the unit value by qty, so a quantity of 0 gives 0.
                val total = item.sellingPrice.toFloat() * item.qty
                val totalPoint = item.sellingPoint.toFloat() * item.qty
                val qty = item.qty
                val name = item.name
                viewHolder.businessName.text = name
                // For example, a selling price of 2.5 with qty 3 shows "£2.50 * 3 = £7.50".
                viewHolder.sellingPrice.text = "£%.2f".format(price) + " * $qty = £%.2f".format(total)
                when {
                    // The points view is removed when the total is zero. Otherwise it shows the
                    // total truncated to an integer, so 12.7 shows "12".
                    totalPoint == 0f -> AppUtils.gone(viewHolder.sellingPoint)
                    else -> {
                        AppUtils.show(viewHolder.sellingPoint)
                        viewHolder.sellingPoint.text = "${totalPoint.toInt()}"
                    }
                }
                viewHolder.quantity.text = "$qty"
                // The gift image is chosen from item.price, not from sellingPrice.
                viewHolder.giftCardImage.setGiftImage(item.price)
                // Action 1 makes ActionClickListener call openGiftCheckout when the callback is an
                // AdapterPositionListener.
                viewHolder.buyButton.setOnClickListener(
                    ActionClickListener(callback, viewHolder, 1)
                )
                viewHolder.increaseButton.setOnClickListener(
                    GiftIncrementClickListener(model, callback, viewHolder)
                )
                viewHolder.decreaseButton.setOnClickListener(
                    GiftDecrementClickListener(model, callback, viewHolder)
                )
            }
        }
    }

    // View type 10 uses the horizontal layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        // Any view type other than 10 uses the vertical layout.
        val view = LayoutInflater.from(parent.context).inflate(when (viewType) {
            0 -> R.layout.adapter_business_gift_item
            10 -> R.layout.adapter_business_gift_item_horz
            else -> R.layout.adapter_business_gift_item
        }, parent, false)
        return BusinessGiftViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        return if (horizontal) 10 else 0
    }
}
