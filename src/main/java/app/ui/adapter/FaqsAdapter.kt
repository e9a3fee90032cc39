/*
 * Shows a list of FAQ entries. onCreateViewHolder inflates one card layout and checks each
 * required child view before wrapping them in a binding. onBindViewHolder fills that binding with
 * a question and an answer, and attaches a click listener that holds the model, the binding and
 * the adapter callback.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import app.adapter.BaseViewHolder
import app.adapter.FaqClickListener
import app.adapter.FaqViewHolder
import app.binding.ToolbarSearchBinding
import androidx.viewbinding.ViewBindings
import com.obroren.daali.R
import com.obroren.daali.model.FaqsModel

class FaqsAdapter() : BaseListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_faqs_item, parent, false)
        // Tracks the view id that is looked up, for the error message if it is missing
        var missingId = R.id.ivUpDown
        // Each lookup runs only if the previous one succeeded, so the first missing view stops the
        // chain and its id is the one reported.
        val ivUpDown = ViewBindings.findChildViewById(view, R.id.ivUpDown) as AppCompatImageView?
        if (ivUpDown != null) {
            missingId = R.id.layoutDesc
            val layoutDesc = ViewBindings.findChildViewById(view, R.id.layoutDesc) as LinearLayout?
            if (layoutDesc != null) {
                missingId = R.id.lytExpand
                val lytExpand = ViewBindings.findChildViewById(view, R.id.lytExpand) as LinearLayout?
                if (lytExpand != null) {
                    missingId = R.id.txtDesc
                    val txtDesc = ViewBindings.findChildViewById(view, R.id.txtDesc) as TextView?
                    if (txtDesc != null) {
                        missingId = R.id.txtTitle
                        val txtTitle = ViewBindings.findChildViewById(view, R.id.txtTitle) as TextView?
                        if (txtTitle != null) {
                            // The root of the inflated layout is expected to be a CardView; any
                            // other root makes this cast throw.
                            val cardView = view as CardView
                            val binding = ToolbarSearchBinding(cardView, ivUpDown, layoutDesc, lytExpand, txtDesc, txtTitle, 1)
                            return FaqViewHolder(binding)
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        if (holder is FaqViewHolder) {
            // Items that are not FaqsModel leave the holder as it was, keeping whatever an earlier
            // bind set.
            when (val vm = items[position]) {

                is FaqsModel -> {
                    val faqsModel = vm
                    val binding = holder.binding
                    binding.txtSearch.text = faqsModel.question
                    (binding.btnMap as TextView).text = faqsModel.answer
                    // A new listener is made on each bind, replacing the one from the holder's
                    // previous item.
                    binding.btnFilter.setOnClickListener(FaqClickListener(faqsModel, binding, callback))
                }
            }
        }
    }
}
