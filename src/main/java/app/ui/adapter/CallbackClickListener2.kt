/*
 * Routes a click to one of three actions chosen by the integer type given at construction, casting
 * the untyped target and callback to the pair that type expects.
 */
package app.ui.adapter

import android.view.View
import app.adapter.NotificationViewHolder
import app.binding.GiftCardListBinding
import app.callback.PositionCallback
import app.ui.VoucherListFragment
import app.callback.BaseView2
import app.callback.NotificationCallback

class CallbackClickListener2(
    private val callback: BaseView2,
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    /**
     * If the target or callback is not of the class the type expects, the cast throws
     * ClassCastException.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                target as VoucherSearchAdapter.VoucherSearchHolder
                // The position is read at click time, so it follows the holder's current place in
                // the adapter.
                val pos = target.absoluteAdapterPosition
                callback as PositionCallback
                callback.openVoucherDetails(pos)
            }

            1 -> {
                target as NotificationViewHolder
                val pos = target.absoluteAdapterPosition
                callback as NotificationCallback
                callback.onNotificationClick(pos = pos)
            }

            else -> {
                target as GiftCardListBinding
                callback as VoucherListFragment
                // An empty term makes the click do nothing; otherwise the search is cleared and
                // the list reloads from row 0.
                if (callback.searchTerm.isNotEmpty()) {
                    callback.searchTerm = ""
                    target.searchInput.apply {
                        setText("")
                        clearFocus()
                    }
                    callback.pagination.currentRow = 0
                    callback.loadVouchers(true)
                }
            }
        }
    }
}
