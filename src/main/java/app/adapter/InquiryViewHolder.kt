/*
 * Holder for one inquiry row. Its InquiryItemBinding root serves as the item view.
 */
package app.adapter

import app.binding.InquiryItemBinding
import app.callbacks.BaseView2
import com.obroren.daali.model.InquiryModel

class InquiryViewHolder(val binding: InquiryItemBinding) :
        BaseViewHolder<InquiryModel, BaseView2>(binding.root) {

}
