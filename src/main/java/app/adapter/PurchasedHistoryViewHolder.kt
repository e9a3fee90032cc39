/*
 * Caches the views of one purchase history row, found by id once when the holder is built. These
 * are the title, date, payment method, amount, business logo and the status labels.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.callbacks.BaseView2
import com.obroren.daali.R
import com.obroren.daali.model.PurchasedHistoryModel

class PurchasedHistoryViewHolder (itemView: View) :
        BaseViewHolder<PurchasedHistoryModel, BaseView2>(itemView) {

    val titleText: TextView = itemView.findViewById(R.id.txtTitle)
    val dateText: TextView = itemView.findViewById(R.id.txtDate)
    val paymentMethodText: TextView = itemView.findViewById(R.id.txtPaymentMethod)
    val amountText: TextView = itemView.findViewById(R.id.txtAmount)
    /**
     * Success and pending are two separate TextViews, not one label whose text changes.
     */
    val successStatusText: TextView = itemView.findViewById(R.id.txtStatusSuccess)
    val pendingStatusText: TextView = itemView.findViewById(R.id.txtStatusPending)
    val logoImage: ImageView = itemView.findViewById(R.id.imgBusinessLogo)
}
