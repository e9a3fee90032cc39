/*
 * Shows ReviewModel entries as cards with name, review text, star rating and a circular profile
 * image. onCreateViewHolder looks up the four child views by id and packs them into an
 * EnquiryFormBinding. onBindViewHolder reads them back through that binding's fields and casts
 * each one to its widget type, so those casts depend on how EnquiryFormBinding stores the views it
 * is given.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import app.adapter.BaseViewHolder
import app.adapter.ReviewViewHolder
import app.binding.EnquiryFormBinding
import app.common.loadCircleImage
import androidx.viewbinding.ViewBindings
import com.obroren.daali.R
import com.obroren.daali.model.ReviewModel

class ReviewAdapter : BaseListAdapter() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        if (holder is ReviewViewHolder) {
            // Every item is assumed to be a ReviewModel, and any other item throws
            // ClassCastException.
            val item = items[position] as ReviewModel
            val viewHolder = holder
            val callback = callback
            (viewHolder.binding.label as TextView).text = item.name
            (viewHolder.binding.inputLayout as TextView).text = item.review
            (viewHolder.binding.textInput as RatingBar).rating = item.rating.toFloat()
            // An empty profile path clears the image, so a recycled card does not show the
            // previous reviewer's picture.
            if (item.profileImage.isNotEmpty()) {
                (viewHolder.binding.button as AppCompatImageView).loadCircleImage("${item.profileImage}")
            } else {
                (viewHolder.binding.button as AppCompatImageView).setImageDrawable(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_review_item, parent, false)
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_review_item, parent, false)
        // The lookups run in a fixed order (image, rating bar, name, review), and missingId is
        // advanced before each one so the exception names the first id that is missing.
        var missingId = R.id.imgImage
        val imgImage = ViewBindings.findChildViewById(view, R.id.imgImage) as AppCompatImageView?
        if (imgImage != null) {
            missingId = R.id.ratingBar
            val ratingBar = ViewBindings.findChildViewById(view, R.id.ratingBar) as RatingBar?
            if (ratingBar != null) {
                missingId = R.id.txtName
                val txtName = ViewBindings.findChildViewById(view, R.id.txtName) as TextView?
                if (txtName != null) {
                    missingId = R.id.txtReview
                    val txtReview = ViewBindings.findChildViewById(view, R.id.txtReview) as TextView?
                    if (txtReview != null) {
                        // The layout root must be a CardView for this cast to succeed.
                        val root = view as CardView
                        return ReviewViewHolder(EnquiryFormBinding(root, imgImage, ratingBar, txtName, txtReview, 0))
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
