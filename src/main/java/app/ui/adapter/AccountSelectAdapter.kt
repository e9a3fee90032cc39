/*
 * Builds and fills the rows of a list where the user picks one account with a radio button.
 * onCreateViewHolder resolves three required child views of the inflated row into a binding, and
 * onBindViewHolder copies an AccountModel from the shared items list into it. Radio button clicks
 * go to the adapter's callback, which must be an AccountActionListener, through a
 * CallbackClickListener with code 1.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.adapter.AccountCardViewHolder
import app.adapter.BaseViewHolder
import app.adapter.CallbackClickListener
import app.binding.FrameCardBinding2
import com.obroren.daali.R
import com.obroren.daali.model.AccountModel
import app.callbacks.AccountActionListener

class AccountSelectAdapter : BaseListAdapter() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<*, *> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_select_account_item, parent, false)
        // Tracks the id of the child view being looked up, for the error message
        var missingId = R.id.rbSelect
        val rbSelect = ViewBindings.findChildViewById<RadioButton>(view, R.id.rbSelect)
        if (rbSelect != null) {
            // missingId is updated just before each lookup, so if rbSelect is found but txtCardNum
            // is not, the exception names txtCardNum.
            missingId = R.id.txtCardNum
            val txtCardNum = ViewBindings.findChildViewById<TextView>(view, R.id.txtCardNum)
            if (txtCardNum != null) {
                missingId = R.id.txtSchema
                val txtSchema = ViewBindings.findChildViewById<TextView>(view, R.id.txtSchema)
                if (txtSchema != null) {
                    // The root is cast to CardView, so the row layout must use a CardView as its
                    // root or this throws ClassCastException.
                    val binding = FrameCardBinding2(view as CardView, rbSelect, txtCardNum, txtSchema, 0)
                    return AccountCardViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<*, *>,
        position: Int,
    ) {
        when (holder) {
            is AccountCardViewHolder -> {
                // Entries that are not AccountModel are skipped, so the row keeps whatever it
                // showed before.
                val o = this.items[position]
                if (o is AccountModel) {
                    val model = o
                    // This is an unchecked cast, so a callback of any other type throws when the
                    // row is bound, not when it is clicked.
                    val cb = this.callback as AccountActionListener
                    with(holder) {
                        (binding.thirdView as TextView).text = model.providerName
                        (binding.secondView as TextView).text =
                            if (model.extra != null &&
                                !model.extra.let { it?.sortCode.isNullOrEmpty() } &&
                                !model.extra.let { it?.accountNumber.isNullOrEmpty() }
                            ) {
                                // When both parts are present, sortCode "11" and accountNumber
                                // "22" show as "11 22". Otherwise the first non-empty of sortCode,
                                // accountNumber and name is used, and an empty string if all are
                                // missing. A null extra falls through to the name checks.
                                model.extra.let { it?.sortCode } + " " + model.extra.let { it?.accountNumber }
                            } else if (!model.extra.let { it?.sortCode.isNullOrEmpty() }) {
                                model.extra.let { it?.sortCode }
                            } else if (!model.extra.let { it?.accountNumber.isNullOrEmpty() }) {
                                model.extra.let { it?.accountNumber }
                            } else if (model.name.isNullOrEmpty()) {
                                ""
                            } else {
                                model.name
                            }

                        (binding.firstView as RadioButton).isChecked = model.isSelected
                        // setOnClickListener replaces the listener from the row's previous item on
                        // every bind.
                        binding.firstView.setOnClickListener(CallbackClickListener(cb, holder, 1))
                    }
                }
            }

            else -> Unit
        }
    }
}
