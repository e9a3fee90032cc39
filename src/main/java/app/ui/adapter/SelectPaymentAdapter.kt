/*
 * Shows a list of plain strings as tappable cards. Each card click goes to an ItemClickListener
 * built from the callback, the holder and code 0. The adapter's callback must be an
 * AccountActionListener, since bind casts it without a check.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder
import app.binding.ConstraintItemBinding
import androidx.viewbinding.ViewBindings
import com.obroren.daali.R
import app.callback.AccountActionListener

class SelectPaymentAdapter : BaseItemAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is SelectPaymentViewHolder) return
        val data = items[position]
        // Non-string items are skipped, so such a row keeps whatever it showed before.
        if (data !is String) return
        // Throws ClassCastException if callback is another type, and fails as well when it is
        // null, because the cast is to a non-null type.
        val callback = callback as AccountActionListener
        val binding = holder.binding

        (binding.contentView as TextView).text = data
        (binding.container as CardView).setOnClickListener(ItemClickListener(callback, holder, 0))
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate( R.layout.adapter_select_payment_item, parent, false)
        // txtName is the only required child; if it is absent, creation throws with its resource
        // name.
        val txtName = ViewBindings.findChildViewById(v, R.id.txtName) as TextView?
        if (txtName == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(v.resources.getResourceName(R.id.txtName))
            )
        }
        val binding = ConstraintItemBinding(1, txtName, v as CardView)
        return SelectPaymentViewHolder(binding)
    }

    inner class SelectPaymentViewHolder(val binding: ConstraintItemBinding) :
        BaseViewHolder<String, AccountActionListener>(binding.container as CardView)
}
