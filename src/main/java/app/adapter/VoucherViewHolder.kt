/*
 * Binds a gift voucher model to a recycled row. It sets the point and title text. When the
 * original points differ from the current points, it shows the original points struck through and
 * a percentage discount. It shows the stock status as both text and colour, loads the voucher
 * image or a fallback icon, and attaches a click listener. The views are found once when the
 * holder is built. onBind writes every text, the discount visibility and the image, so a recycled
 * row keeps none of the previous item's values.
 */
package app.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.common.clearImage
import app.common.loadWithProgress
import app.common.setTextColorRes
import app.support.AppUtils
import app.ui.adapter.ActionClickListener
import app.callbacks.BaseView2
import com.obroren.daali.R
import com.obroren.daali.model.GiftVoucherModel

class VoucherViewHolder(itemView: View) :
        BaseViewHolder<GiftVoucherModel, BaseView2>(itemView) {

    fun onBind( model: GiftVoucherModel, callback: BaseView2) = with(model) {

        cashBackText.text = model.point

        nameText.text = model.title

        val sp = SpannableString(model.originalPoint)
        sp.setSpan(StrikethroughSpan(), 0, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        var discount : Float = 0F


        // The discount is computed only when originalPoint is not empty, is not "0" and differs
        // from point. Checking for "0" avoids dividing by zero. Example: original "200" and point
        // "150" give (200 - 150) / 200 * 100 = 25.0.
        if (model.originalPoint.length > 0 && model.originalPoint != "0" && model.originalPoint != model.point) {
            // If a point string is not numeric, toFloat throws here.
            discount = ((model.originalPoint.toFloat() - model.point.toFloat()) / model.originalPoint.toFloat()) * 100
            originalPriceText.text = sp
            AppUtils.setVisible(discountText, true)
        } else{
            originalPriceText.text = ""
            AppUtils.setVisible(discountText, false)
        }


        // The text is set even when the label is hidden. The value is a plain Float with no
        // rounding, so a 25 percent discount shows as "25.0% OFF".
        discountText.text = "$discount% OFF"

        // A null count, or a count of 0 or less, shows as out of stock. A count that is not
        // numeric makes toInt throw.
        if (model.count != null && (model.count ?: "0").toInt() > 0) {
            stockText.setText(R.string.in_stock)
            stockText.setTextColorRes(R.color.colorGreen)
        } else {
            stockText.setText(R.string.out_of_stock)
            stockText.setTextColorRes(R.color.colorAccent)
        }
        // A non-empty image name is appended to imageUrl. Otherwise the previous image is cleared
        // before the launcher icon is set.
        if (model.image.length > 0) {
            imageView.loadWithProgress(model.imageUrl + model.image)
        } else {
            imageView.clearImage()
            imageView.setImageResource(R.drawable.ic_launcher_round)
        }
        // Each bind sets a new listener, which replaces the one left on the recycled view.
        itemView.setOnClickListener(ActionClickListener(callback, this@VoucherViewHolder, 2))
    }

    val nameText: TextView = itemView.findViewById(R.id.txtBusinessName)
    val cashBackText: TextView = itemView.findViewById(R.id.txtCashBack)
    val originalPriceText: TextView = itemView.findViewById(R.id.txtOriginalPrice)
    val discountText: TextView = itemView.findViewById(R.id.txtDiscount)
    val imageView: ImageView = itemView.findViewById(R.id.imgVoucherImage)
    val progressBar: ProgressBar = itemView.findViewById(R.id.determinateBar)
    val stockText: TextView = itemView.findViewById(R.id.txtStatus)

}
