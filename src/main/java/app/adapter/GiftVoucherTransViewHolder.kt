/*
 * Caches the views of a gift voucher transaction row, each looked up by id once when the holder is
 * created. It uses ActivityView as its callback type instead of BaseView2. A missing id leaves
 * that field null.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obroren.daali.R
import com.obroren.daali.model.GiftVoucherTransModel
import app.callbacks.ActivityView

class GiftVoucherTransViewHolder(view: View) : BaseViewHolder<GiftVoucherTransModel, ActivityView>(view) {

    val businessName = itemView.findViewById<TextView>(R.id.txtBusinessName)
    val title = itemView.findViewById<TextView>(R.id.txtTitle)
    val businessLogo = itemView.findViewById<ImageView>(R.id.imgBusinessLogo)
    val usedBadge = itemView.findViewById<ImageView>(R.id.imgUsed)
    val validDateText = itemView.findViewById<TextView>(R.id.txtValidDate)


}
