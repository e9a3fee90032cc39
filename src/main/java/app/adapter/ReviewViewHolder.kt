/*
 * Holds a ReviewModel row over EnquiryFormBinding's container view.
 */
package app.adapter

import app.binding.EnquiryFormBinding
import app.callbacks.BaseView2
import com.obroren.daali.model.ReviewModel

class ReviewViewHolder(val binding: EnquiryFormBinding) : BaseViewHolder<ReviewModel, BaseView2>(binding.container) {


}
