/*
 * Routes a tap on a list row to one callback method, chosen by an integer action code, and passes
 * it the row's absolute adapter position. The callback is untyped. For action 0 it is cast
 * directly, while the other actions test it with `is` and do nothing when the type does not match.
 * The holder casts are unchecked, so each adapter must pass the holder type that matches its
 * action code.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BusinessGiftViewHolder
import app.adapter.TransactionViewHolder
import app.adapter.VoucherViewHolder
import app.callback.GiftCardCallback
import app.callback.AccountActionCallback
import app.callback.AdapterPositionListener
import app.callback.GiftListView
import app.callback.HomeDataView

/**
 * The callback, holder and action are fixed at construction. Adapters build a new listener on each
 * bind, so the listener always refers to the holder it was attached with.
 */
class ActionClickListener constructor(
    private val callback: Any?,
    private val holder: RecyclerView.ViewHolder,
    private val action: Int
) : View.OnClickListener {

    // The action selects which holder type and callback this listener serves
    override fun onClick(v: View) {
        when (action) {
            // Both casts here are unconditional, so a callback or holder of the wrong type throws
            // ClassCastException instead of being ignored.
            0 -> (callback as HomeDataView).onBusinessClick((holder as SearchResultsAdapter.BusinessViewHolder).absoluteAdapterPosition)
            // BusinessGiftAdapter's buy button uses this code.
            1 -> {
                (holder as BusinessGiftViewHolder).let { giftViewHolder ->
                    when (callback) {
                        is AdapterPositionListener -> {
                            // Only AdapterPositionListener callbacks react; any other callback
                            // type makes the tap a no-op.
                            callback.openGiftCheckout(giftViewHolder.absoluteAdapterPosition)
                        }
                    }
                }
            }
            // GiftListView is checked first, so a callback implementing both interfaces only
            // receives openVoucher.
            2 -> {
                (holder as VoucherViewHolder).let { voucherViewHolder ->
                    when (callback) {
                        is GiftListView -> callback.openVoucher(voucherViewHolder.absoluteAdapterPosition)
                        is GiftCardCallback -> callback.openPopularVoucher(voucherViewHolder.absoluteAdapterPosition)
                    }
                }
            }
            // Action 3 expects a TransactionViewHolder and only forwards the tap to
            // AccountActionCallback.
            3 -> {
                (holder as TransactionViewHolder).let { txnHolder ->
                    when (callback) {
                        is AccountActionCallback -> {
                            callback.openTransactionReview(txnHolder.absoluteAdapterPosition)
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
