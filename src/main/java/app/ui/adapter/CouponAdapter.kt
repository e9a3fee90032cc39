/*
 * Builds RecyclerView rows for coupon items. onCreateViewHolder inflates adapter_coupon_item and
 * wraps its two children in an AdapterCouponItemBinding inside a CouponViewHolder.
 * onBindViewHolder then fills that holder from the inherited items list: each row gets its
 * description text and a CouponCopyClickListener on its button, built from the item, the holder
 * and the inherited callback.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.cardview.widget.CardView

import androidx.viewbinding.ViewBindings
import com.obroren.daali.R
import com.obroren.daali.model.BusinessCouponModel
import app.adapter.BaseViewHolder
import app.adapter.CouponCopyClickListener
import app.adapter.CouponViewHolder
import binding.AdapterCouponItemBinding

class CouponAdapter : BaseListAdapter() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*, *> {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.adapter_coupon_item,
            parent,
            false
        )
        // Look up each child by id, remembering the id so a missing one can be reported
        var missingId = R.id.txtDescription
        // On the first missing child, return@run leaves this block and skips the return, so
        // control reaches the throw with missingId naming that child; for example, if only
        // txtRevel is absent the message names txtRevel.
        run {
            val txtDescription = ViewBindings.findChildViewById(view, R.id.txtDescription) as TextView? ?: return@run
            missingId = R.id.txtRevel
            val txtRevel = ViewBindings.findChildViewById(view, R.id.txtRevel) as Button? ?: return@run
            // The layout root must be a CardView, or this cast throws.
            val binding = AdapterCouponItemBinding(txtRevel, txtDescription, view as CardView)
            return CouponViewHolder(binding)
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<*, *>,
        position: Int
    ) {

        when (holder) {
            is CouponViewHolder -> {

                val item = items[position]

                // Items that are not BusinessCouponModel leave the holder unbound.
                if (item is BusinessCouponModel) {

                    val listener = this.callback

                    holder.binding.apply {
                        (textView as TextView).text = item.description
                        buttonView.setOnClickListener(
                            CouponCopyClickListener(
                                item,
                                holder,
                                listener
                            )
                        )

                    }
                }
            }
        }
    }
}
