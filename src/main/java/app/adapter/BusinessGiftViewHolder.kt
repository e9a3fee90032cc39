/*
 * Caches the views of a business gift card row, looking each one up by id once when the holder is
 * created so later binds reuse them. The increase, decrease and buy views are exposed for a binder
 * to attach listeners to.
 */
package app.adapter

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.callbacks.BaseView2
import com.obroren.daali.R
import com.obroren.daali.model.BusinessGiftModel

class BusinessGiftViewHolder(view: View) : BaseViewHolder<BusinessGiftModel, BaseView2>(view) {

    companion object {
        @JvmStatic
        val viewType = 0
    }

    /**
     * findViewById returns a platform type, so an id missing from the inflated layout yields null
     * here.
     */
    val businessName = itemView.findViewById<TextView>(R.id.txtBusinessName)
    val sellingPrice = itemView.findViewById<TextView>(R.id.txtSellingPrice)
    val sellingPoint = itemView.findViewById<TextView>(R.id.txtSellingPoint)
    val quantity = itemView.findViewById<TextView>(R.id.txtQty)
    val increaseButton = itemView.findViewById<ImageView>(R.id.btnIncrease)
    val decreaseButton = itemView.findViewById<ImageView>(R.id.btnDecrease)
    val buyButton = itemView.findViewById<Button>(R.id.btnBuy)
    val giftCardImage = itemView.findViewById<ImageView>(R.id.imgGiftCard)


}
