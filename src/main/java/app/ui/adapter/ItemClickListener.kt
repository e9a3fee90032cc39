/*
 * Dispatches a row click by targetKind. Code 0 reports a payment row's position through
 * AccountActionListener. Code 1 asks AccountActionCallback to reconnect an account row. Any other
 * code reports a ReviewUsViewHolder row's position to onTransactionDeleted. Codes 0 and 1 cast
 * without checks, so a mismatched callback or holder throws ClassCastException on click.
 */
package app.ui.adapter

import android.view.View
import app.adapter.AccountViewHolder
import app.adapter.BaseViewHolder
import app.adapter.ReviewUsViewHolder
import app.callbacks.BaseView2
import app.callbacks.AccountActionCallback
import app.callbacks.AccountActionListener

class ItemClickListener(
    callback: BaseView2,
    holder: BaseViewHolder<*, *>,
    action: Int,
) : View.OnClickListener {
    val callback: BaseView2
    val holder: BaseViewHolder<*, *>
    val targetKind: Int

    init {
        this.callback = callback
        this.holder = holder
        this.targetKind = action
    }

    override fun onClick(view: View) {
        when (this.targetKind) {
            0 -> {
                val listener = this.callback as AccountActionListener
                val paymentHolder = this.holder as SelectPaymentAdapter.SelectPaymentViewHolder
                listener.onPaymentItemSelected(paymentHolder.absoluteAdapterPosition)
            }

            1 -> {
                val accountCallback = this.callback as AccountActionCallback
                val accountHolder = this.holder as AccountViewHolder
                accountCallback.reconnectAccount(accountHolder.absoluteAdapterPosition)
            }

            else -> {
                val reviewHolder = this.holder as ReviewUsViewHolder
                val cb = this.callback
                // Only this branch checks the callback type, and it does nothing on a mismatch.
                // The holder cast above still throws for any other holder type.
                if (cb is AccountActionCallback) {
                    cb.onTransactionDeleted(reviewHolder.absoluteAdapterPosition)
                }
            }
        }
    }
}
