package app.adapter

import app.binding.InquiryItemBinding
import app.view.BaseView
import com.obroren.daali.model.InquiryModel

/**
 * Views are reached through binding; itemView is binding.root.
 */
class InquiryViewHolder(val binding: InquiryItemBinding) :
        BaseViewHolder<InquiryModel, BaseView>(binding.root) {

}
