/*
 * Turns a click on a list row into a callback call that carries the row's adapter position, which
 * is read when the click happens. Each branch casts the holder and callback to the classes it
 * expects, so a mismatched pairing throws ClassCastException at click time.
 */
package app.adapter

import android.view.View
import app.callback.GiftCardCallback
import app.callback.AccountActionListener
import app.callback.BaseView2
import app.callback.ConsentView

// Shared click listener for two holders; [type] picks which one is handled.
class CallbackClickListener(
    private val callback: BaseView2,
    private val holder: BaseViewHolder<*, *>,
    private val type: Int,
) : View.OnClickListener {


    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val voucherHolder = holder as GiftVoucherViewHolder
                if (callback is GiftCardCallback) {
                    // GiftCardCallback is checked first, so a callback that implements both
                    // interfaces only gets openExperience, and one that implements neither ignores
                    // the click.
                    callback.openExperience(voucherHolder.absoluteAdapterPosition)
                } else if (callback is ConsentView) {
                    callback.openVoucherDetails(voucherHolder.absoluteAdapterPosition)
                }
            }
            else -> {
                val click = callback as AccountActionListener
                val accountHolder = holder as AccountCardViewHolder
                click.onAccountSelected(accountHolder.absoluteAdapterPosition)
            }
        }
    }
}
