package app.adapter

import app.binding.InquiryReplyItemBinding
import app.view.BaseView
import com.obroren.daali.model.InquiryReplyModel

/**
 * Views are reached through binding; itemView is binding.root.
 */
class InquiryReplyViewHolder(val binding: InquiryReplyItemBinding) :
        BaseViewHolder<InquiryReplyModel, BaseView>(binding.root) {

}
