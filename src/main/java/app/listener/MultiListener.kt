package app.listener

import app.callbacks.LinkCallback
import app.ui.InquiryListFragment
import app.ui.MainFragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

import java.util.concurrent.CountDownLatch

/** Callback adapter for [target]; [kind] selects the handler where one method serves several callers. */
class MultiListener(val kind: Int, val target: Any) : Continuation<Any?, Any?>, OnFailureListener, SwipeRefreshLayout.OnRefreshListener {

    // R8 also merged here Firebase Messaging's topic-sync success listener, datatransport's
    // SQLiteEventStore cursor function, a Remote Config continuation, an Analytics event relay and
    // the Stripe SDK's activity-result callbacks; they run inside those libraries.

    /**
     * Any failure is reported to the callback as an empty string, and the exception is not passed
     * on.
     */
    override fun onFailure(alarmHeader: java.lang.Exception) {
        (target as LinkCallback).onResult("")
    }

    /**
     * The latch is counted down whether the task succeeded or failed, so a waiting thread is
     * released either way.
     */
    override fun then(task: Task<Any?>) = null.also { (target as CountDownLatch).countDown() }

    /**
     * Kind 7 expects a MainFragment, and every other kind expects an InquiryListFragment.
     */
    override fun onRefresh() {
        when (kind) {
            7 -> {
                (target as MainFragment).reload()
                target.binding?.swipeRefresh?.isRefreshing = false
            }
            else -> {
                (target as InquiryListFragment).run {
                    binding?.swipeRefresh?.isRefreshing = false
                    // The row goes back to 0 before reloading the list.
                    queryHandler.setCurrentRow(0)
                    reload()
                }
            }
        }
    }
}
