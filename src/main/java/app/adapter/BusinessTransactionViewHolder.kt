/*
 * Holds the views of one business gift transaction row. They are looked up by id once, when the
 * holder is created, so that binding code can set their text and images without calling
 * findViewById again for each bind.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.callbacks.BaseView2
import com.obroren.daali.R
import com.obroren.daali.model.BusinessGiftTransModel

class BusinessTransactionViewHolder(itemView: View) :
        BaseViewHolder<BusinessGiftTransModel, BaseView2>(itemView) {


    val businessNameText: TextView = itemView.findViewById(R.id.txtBusinessName)
    val titleText: TextView = itemView.findViewById(R.id.txtTitle)
    val logoImage: ImageView = itemView.findViewById(R.id.imgBusinessLogo)
    val usedImage: ImageView = itemView.findViewById(R.id.imgUsed)
    val validDateText: TextView = itemView.findViewById(R.id.txtValidDate)

}
