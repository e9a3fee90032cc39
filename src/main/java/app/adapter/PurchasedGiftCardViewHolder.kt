/*
 * Caches the views of a purchased gift card row, each found once by id when the holder is built:
 * business name, title, logo, a used badge and a loading layout. A missing id leaves that field
 * null.
 */
package app.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.callbacks.BaseView2
import com.obroren.daali.R
import com.obroren.daali.model.PurchasedGiftCardModel

class PurchasedGiftCardViewHolder(view: View) : BaseViewHolder<PurchasedGiftCardModel, BaseView2>(view) {

    val businessName = itemView.findViewById<TextView>(R.id.txtBusinessName)
    val title = itemView.findViewById<TextView>(R.id.txtTitle)
    val businessLogo = itemView.findViewById<ImageView>(R.id.imgBusinessLogo)
    val usedBadge = itemView.findViewById<ImageView>(R.id.imgUsed)
    val loadingLayout = itemView.findViewById<FrameLayout>(R.id.layoutLoading)

}
