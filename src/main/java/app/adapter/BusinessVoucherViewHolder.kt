/*
 * Caches every view of a voucher purchase row, each found once by id when the holder is created.
 * The click listeners that take this holder read its absoluteAdapterPosition to tell their
 * callback which row to refresh or open. The quantity text is what a binder redraws after those
 * listeners change the model's qty.
 */
package app.adapter

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.callbacks.BaseView2
import com.obroren.daali.R
import com.obroren.daali.model.BusinessVoucherModel

class BusinessVoucherViewHolder(view: View) : BaseViewHolder<BusinessVoucherModel, BaseView2>(view) {

    val businessNameText = itemView.findViewById<TextView>(R.id.txtBusinessName)
    val titleText = itemView.findViewById<TextView>(R.id.txtTitle)
    val sellingPriceText = itemView.findViewById<TextView>(R.id.txtSellingPrice)
    val sellingPointText = itemView.findViewById<TextView>(R.id.txtSellingPoint)
    val priceText = itemView.findViewById<TextView>(R.id.txtPrice)
    val qtyText = itemView.findViewById<TextView>(R.id.txtQty)
    val increaseButton = itemView.findViewById<ImageView>(R.id.btnIncrease)
    val decreaseButton = itemView.findViewById<ImageView>(R.id.btnDecrease)
    val buyButton = itemView.findViewById<Button>(R.id.btnBuy)
    val voucherImage = itemView.findViewById<ImageView>(R.id.imgVoucher)
}
