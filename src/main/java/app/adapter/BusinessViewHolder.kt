/*
 * Holds the name, point, coming-soon, distance and image views of a business row. Each is found
 * once by id when the holder is built, so repeated binds reuse it.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.callbacks.BaseView2
import com.obroren.daali.R
import com.obroren.daali.model.BusinessModel

class BusinessViewHolder(view: View) : BaseViewHolder<BusinessModel, BaseView2>(view) {

    val nameText = itemView.findViewById<TextView>(R.id.txtName)
    val pointText = itemView.findViewById<TextView>(R.id.txtPoint)
    val comingSoonText = itemView.findViewById<TextView>(R.id.txtComingSoon)
    val distanceText = itemView.findViewById<TextView>(R.id.txtDistance)
    val businessImage = itemView.findViewById<ImageView>(R.id.imgBusinessImage)

}
