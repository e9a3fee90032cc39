/*
 * Implements two callbacks on one target and an extra value: a pull-to-refresh that reloads
 * vouchers, and an h() that reports each count in a map.
 */
package app.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.CardListBinding
import app.ui.SearchVoucherFragment
import app.listeners.q_2

/** Listener adapter acting on [target] with the extra value [arg]. */
class RefreshCallback(val target: Any?, val arg: Any?) :
    r8.b_2.a_2<Any?>, SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        val fragment = target as SearchVoucherFragment
        val binding = arg as CardListBinding
        // The spinner is cleared as soon as loadData(true) returns.
        fragment.loadData(true)
        (binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
    }

    override fun h(): Any? {
        val uploader = target as q_2
        val counts = arg as Map<*, *>
        for (entry in counts.entries) {
            // Each map value must be an Int and each key a String; every entry is passed with the
            // reason INVALID_PAYLOD.
            val count = (entry.value as Int).toLong()
            val reason = m8.c_2.a_2.INVALID_PAYLOD
            val key = entry.key as String
            uploader.i.h(count, reason, key)
        }
        return null
    }
}
