/*
 * Holds the views of an instant gift card row, each found once by id: title, image, points,
 * favourite toggle and boost details.
 */
package app.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import app.callbacks.BaseView2
import com.obroren.daali.R
import com.obroren.daali.model.InstantGiftCardModel
import android.view.View

class InstantGiftCardViewHolder(view: View) : BaseViewHolder<InstantGiftCardModel, BaseView2>(view) {

    val title = itemView.findViewById<TextView>(R.id.txtTitle)
    val cardImage = itemView.findViewById<ImageView>(R.id.imgGiftCardImage)
    /**
     * A ToggleButton keeps its own checked state and holders are reused, so a binder must set it
     * on every bind. Otherwise a recycled row shows the previous item's state.
     */
    val favouriteToggle = itemView.findViewById<ToggleButton>(R.id.tbFavourite)
    val pointText = itemView.findViewById<TextView>(R.id.txtPoint)
    val boostInfoLayout = itemView.findViewById<LinearLayout>(R.id.layoutBoostInfo)
    val boostDiscount = itemView.findViewById<TextView>(R.id.txtBoostDiscount)
    val boostDate = itemView.findViewById<TextView>(R.id.txtBoostDate)

    companion object {
        @JvmStatic
        val viewType = 0
    }

}
