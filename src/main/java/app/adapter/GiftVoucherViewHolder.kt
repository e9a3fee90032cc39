/*
 * Row holder for gift vouchers that looks up its text, image and progress views once, so binding
 * code reuses them for each item.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.obroren.daali.R
import com.obroren.daali.model.GiftVoucherModel
import app.callback.BaseView2

class GiftVoucherViewHolder(view: View) : BaseViewHolder<GiftVoucherModel, BaseView2>(view) {

    /**
     * Each property is non-null, so a layout lacking any of these ids makes construction throw.
     */
    val businessName: TextView = itemView.findViewById(R.id.txtBusinessName)
    val cashBack: TextView = itemView.findViewById(R.id.txtCashBack)
    val originalPrice: TextView = itemView.findViewById(R.id.txtOriginalPrice)
    val discount: TextView = itemView.findViewById(R.id.txtDiscount)
    val status: TextView = itemView.findViewById(R.id.txtStatus)
    val experienceImage: ImageView = itemView.findViewById(R.id.imgExperienceImage)
    val progressBar: ProgressBar = itemView.findViewById(R.id.determinateBar)

}
