package app.common

import android.app.Activity
import android.content.Context
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.FormPageBinding
import app.binding.TransactionsSectionBinding
import app.callbacks.BackPressedCallback
import app.ui.CardTransactionsFragment
import app.ui.PurchasedHistoryFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.obroren.daali.config.MyApplication
import app.prefs.DaaliPrefs

/**
 * One class serves two callbacks. The meaning of target and payload depends on the path:
 * onComplete needs an Activity and a BackPressedCallback, and onRefresh casts them according to
 * kind.
 */
class TaggedAction(private val target: Any, private val kind: Int, private val payload: Any) :
    OnCompleteListener<Void>, SwipeRefreshLayout.OnRefreshListener {

    /**
     * This runs after the review flow finishes, whether it succeeded or not, because task success
     * is not checked.
     */
    override fun onComplete(task: Task<Void>) {
        with(target as Activity) {
            with(payload as BackPressedCallback) {
                // is_review is written before onPositive. An apply() write is visible in memory at
                // once, so the callback already reads the flag as true.
                DaaliPrefs.prefs = getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
                DaaliPrefs.prefs?.edit()?.apply {
                    putBoolean("is_review", true)
                    apply()
                }
                MyApplication.timerStopped = false
                onPositive()
            }
        }
    }

    override fun onRefresh() {
        // Kind 1 needs a TransactionsSectionBinding and a
        // CardTransactionsFragment. Every other kind needs a FormPageBinding and a
        // PurchasedHistoryFragment. Any other pairing throws ClassCastException.
        when (kind) {
            1 -> {
                val binding = target
                val fragment = payload as CardTransactionsFragment
                with((binding as TransactionsSectionBinding).swipeRefreshLayout) {
                    isRefreshing = false
                }
                // Paging goes back to row 0 so the reload starts from the first page.
                fragment.pagination.currentRow = 0
                fragment.loadTransactions()
            }

            else -> {
                val binding = target as FormPageBinding
                val fragment = payload as PurchasedHistoryFragment
                with(binding.layout as SwipeRefreshLayout) {
                    isRefreshing = false
                }
                fragment.loadStatements(true)
            }
        }
    }
}
