/*
 * Holder for one inquiry reply row. Its InquiryReplyItemBinding root becomes the item view.
 */
package app.adapter

import app.binding.InquiryReplyItemBinding
import app.callbacks.BaseView2
import com.obroren.daali.model.InquiryReplyModel

class InquiryReplyViewHolder(val binding: InquiryReplyItemBinding) :
        BaseViewHolder<InquiryReplyModel, BaseView2>(binding.root) {

}
