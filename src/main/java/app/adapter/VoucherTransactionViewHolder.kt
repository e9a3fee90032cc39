/*
 * Row holder for voucher transactions that finds its name, title, logo, used-image and date views
 * once at construction.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obroren.daali.R
import com.obroren.daali.model.VoucherTransModel
import app.callback.BaseView2

class VoucherTransactionViewHolder (view: View) :
    BaseViewHolder<VoucherTransModel, BaseView2>(view) {

    /**
     * A missing id throws during construction because each property is declared non-null.
     */
    val businessName: TextView = itemView.findViewById(R.id.txtBusinessName)
    val title: TextView = itemView.findViewById(R.id.txtTitle)


    val businessLogo: ImageView = itemView.findViewById(R.id.imgBusinessLogo)
    val usedImage: ImageView = itemView.findViewById(R.id.imgUsed)
    val validDate: TextView = itemView.findViewById(R.id.txtValidDate)

}
