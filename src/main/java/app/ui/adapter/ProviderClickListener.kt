/*
 * Handles a click on one of two targets: a voucher search row, whose current adapter position goes
 * to onItemClicked, or a provider, whose code goes to verifyConnectCode.
 */
package app.ui.adapter

import android.view.View
import app.callback.PositionCallback
import com.obroren.daali.jsonPojo.saltEdge.Providers
import app.callback.BaseView2
import app.callback.ProviderCallback

class ProviderClickListener(private val callback: BaseView2, private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                target as VoucherSearchAdapter.VoucherSearchHolder
                val pos = target.absoluteAdapterPosition
                callback as PositionCallback
                callback.onItemClicked(pos)
            }

            else -> {
                // Any type other than 0 expects a Providers target and a ProviderCallback.
                target as Providers
                callback as ProviderCallback
                callback.verifyConnectCode(code = target.code)
            }
        }

    }
}
