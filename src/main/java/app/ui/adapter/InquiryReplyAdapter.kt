/*
 * Shows the replies in one inquiry thread, one row per InquiryReplyModel, with a single view type.
 * onCreateViewHolder resolves four required children under a LinearLayout root and throws an
 * exception naming the first missing one. onBindViewHolder labels the sender and sets the message.
 * It also loads an optional image with Glide behind a spinning placeholder. Image clicks go to the
 * adapter's callback through ClickDispatcher, which gets the model and code 2.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.viewbinding.ViewBindings
import app.adapter.BaseViewHolder
import app.adapter.InquiryReplyViewHolder
import app.binding.InquiryReplyItemBinding
import app.common.clearImage
import app.common.setCreatedAgoText
import app.support.AppUtils
import app.ui.listeners.ClickDispatcher
import com.bumptech.glide.Glide
import com.obroren.daali.R
import com.obroren.daali.model.InquiryReplyModel

class InquiryReplyAdapter : BaseListAdapter() {

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<*, *> {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.adapter_inquiry_reply_item, viewGroup, false)
        // Tracks the id of the child view being looked up, for the error message
        var missingId = R.id.inquiryImage
        val inquiryImage = ViewBindings.findChildViewById<ImageView>(view, R.id.inquiryImage)
        if (inquiryImage != null) {
            missingId = R.id.txtDesc
            val txtDesc = ViewBindings.findChildViewById<TextView>(view, R.id.txtDesc)
            if (txtDesc != null) {
                missingId = R.id.txtInquiryDate
                val txtInquiryDate = ViewBindings.findChildViewById<TextView>(view, R.id.txtInquiryDate)
                if (txtInquiryDate != null) {
                    missingId = R.id.txtInquiryType
                    val txtInquiryType = ViewBindings.findChildViewById<TextView>(view, R.id.txtInquiryType)
                    if (txtInquiryType != null) {
                        // The root is cast to LinearLayout, so the reply layout must use one as
                        // its root.
                        val binding = InquiryReplyItemBinding(
                            view as LinearLayout, inquiryImage, txtDesc, txtInquiryDate, txtInquiryType,
                        )
                        return InquiryReplyViewHolder(binding)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(
        viewHolder: BaseViewHolder<*, *>,
        position: Int,
    ) {
        when (viewHolder) {
            is InquiryReplyViewHolder -> {
                val o: Any = this.items[position]
                if (o is InquiryReplyModel) {
                    val model: InquiryReplyModel = o
                    val cb = this.callback
                    with(viewHolder) {
                        // Only the exact string "0" is labelled Support. Any other replyFrom
                        // value, including null, shows You.
                        binding.txtInquiryType.text = if (model.replyFrom == "0") "Support" else "You"

                        binding.txtDesc.text = model.message
                        // The image is cleared on every bind before the optional load, so a reused
                        // row starts the same way whether or not this reply has an image.
                        binding.inquiryImage.clearImage()
                        if (!model.image.isNullOrEmpty()) {
                            // The two values are joined with no separator added between them.
                            val path = model.imagePath + model.image
                            val circularProgressDrawable =
                                CircularProgressDrawable(binding.inquiryImage.context)
                            // A new placeholder is made on each bind. The stroke width and radius
                            // are in pixels, and start() begins its spin.
                            circularProgressDrawable.strokeWidth = 5f
                            circularProgressDrawable.centerRadius = 40f
                            circularProgressDrawable.start()
                            // If the load fails, Glide shows ic_conversation in place of the
                            // spinner.
                            Glide
                                .with(binding.inquiryImage.context)
                                .load(path)
                                .placeholder(circularProgressDrawable)
                                .error(R.drawable.ic_conversation)
                                .into(binding.inquiryImage)
                        }

                        // Visibility uses the same image check as the load, so replies without an
                        // image hide the view.
                        AppUtils.setVisible(binding.inquiryImage, !model.image.isNullOrEmpty())

                        // The listener is given the whole model rather than an adapter position.
                        binding.inquiryImage.setOnClickListener(ClickDispatcher(model, 2, cb))
                        binding.txtInquiryDate.setCreatedAgoText(model.createdDate)
                    }
                }
            }
            else -> Unit
        }
    }
}
