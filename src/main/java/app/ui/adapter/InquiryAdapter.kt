/*
 * Shows a list of support inquiries that can include non-inquiry rows drawn as a loading view.
 * getItemViewType gives InquiryModel entries type 0 and anything else type 1. onCreateViewHolder
 * builds an InquiryViewHolder from four required text views for type 0, and a loading row for any
 * other type. Only InquiryViewHolder rows are filled on bind. The description text is built per
 * inquiry type, and row clicks go to the adapter's callback through RecyclerClickListener with
 * code 2.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.adapter.BaseViewHolder
import app.adapter.InquiryViewHolder
import app.adapter.LinearLayoutViewHolder
import app.binding.InquiryItemBinding
import app.binding.LoadingBinding
import app.callbacks2.RecyclerClickListener
import app.common.capitalize
import app.common.setUpdatedAtText
import com.obroren.daali.R
import com.obroren.daali.model.InquiryModel

class InquiryAdapter : BaseListAdapter() {
    override fun getItemViewType(position: Int): Int = if (this.items[position] is InquiryModel) 0 else 1

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<*, *> {
        // Any type other than 0 falls through to the loading row below.
        if (viewType == 0) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.adapter_inquiry_item, viewGroup, false)
            // Tracks the id of the child view being looked up, for the error message
            var missingId = R.id.txtCount
            val txtCount = ViewBindings.findChildViewById<TextView>(view, R.id.txtCount)
            if (txtCount != null) {
                missingId = R.id.txtDesc
                val txtDesc = ViewBindings.findChildViewById<TextView>(view, R.id.txtDesc)
                if (txtDesc != null) {
                    missingId = R.id.txtInquiryDate
                    val txtInquiryDate = ViewBindings.findChildViewById<TextView>(view, R.id.txtInquiryDate)
                    if (txtInquiryDate != null) {
                        missingId = R.id.txtInquiryType
                        val txtInquiryType = ViewBindings.findChildViewById<TextView>(view, R.id.txtInquiryType)
                        if (txtInquiryType != null) {
                            // The root is cast to CardView, so the item layout must use one as its
                            // root.
                            val binding =
                                InquiryItemBinding(view as CardView, txtCount, txtDesc, txtInquiryDate, txtInquiryType)
                            return InquiryViewHolder(binding)
                        }
                    }
                }
            }
            // The message names the first of the four views that could not be found.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        val loadingBinding = LoadingBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
        return LinearLayoutViewHolder(loadingBinding)
    }

    override fun onBindViewHolder(
        viewHolder: BaseViewHolder<*, *>,
        position: Int,
    ) {
        when (viewHolder) {
            is InquiryViewHolder -> {
                val o = this.items[position]
                if (o is InquiryModel) {
                    val model: InquiryModel = o
                    val cb = this.callback
                    with(viewHolder) {
                        binding.txtInquiryType.text = model.inquiryType
                        binding.txtDesc.text =
                            when (model.inquiryType) {
                                "Missing Transaction" -> {
                                    // For "Missing Transaction", amount "5" and business_id "7"
                                    // give "Amount: £5\nPartner Business: 7\n". Each line appears
                                    // only when its value is non-empty, so if both are missing the
                                    // description is empty.
                                    var descriptionToSet = ""
                                    if (!model.amount.isNullOrEmpty()) {
                                        descriptionToSet = "Amount: \u00a3${model.amount}\n"
                                    }

                                    if (!model.business_id.isNullOrEmpty()) {
                                        descriptionToSet += "Partner Business: ${model.business_id}\n"
                                    }

                                    descriptionToSet
                                }

                                "Missing Refer" -> {
                                    var descriptionToSet = ""
                                    if (!model.referUser.isNullOrEmpty()) {
                                        // A null referType is replaced by "_" before capitalize.
                                        // The name line is written only when referUser is
                                        // non-empty.
                                        val referType = (model.referType ?: "_").capitalize()
                                        descriptionToSet = "$referType Name: ${model.referUser ?: "_"}\n"
                                    }

                                    if (!model.referCode.isNullOrEmpty()) {
                                        // The code line is appended after the name line when both
                                        // exist, or stands alone when referUser is empty.
                                        descriptionToSet += "Refer Code : ${model.referCode ?: "_"}\n"
                                    }

                                    descriptionToSet
                                }

                                else -> {
                                    // Any other inquiryType, including null, shows descriptions
                                    // unchanged.
                                    model.descriptions
                                }
                            }

                        binding.txtCount.text = model.reply_count

                        binding.txtInquiryDate.setUpdatedAtText(model.updatedDate)

                        // The listener is replaced on every bind and gets this holder with code 2.
                        itemView.setOnClickListener(RecyclerClickListener(cb, 2, this))
                    }
                }
            }

            else -> Unit
        }
    }
}
