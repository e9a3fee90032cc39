/*
 * Serves as both a task continuation and a swipe-refresh listener, and casts target and argument
 * to whatever each branch expects. Kind 0 removes a pending-request key from a presenter. Any
 * other kind records the outcome of a remote config fetch as a status code. The refresh callback
 * ignores kind and always treats target as a binding and argument as a fragment.
 */
package app.sync

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.InstantGiftCardBinding
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.util.Date
import remoteconfig.ConfigFetchException
import app.ui.InstantGiftCardFragment

class FetchHandler(val target: Any, val kind: Int, val argument: Any) : Continuation<Any?, Any?>, SwipeRefreshLayout.OnRefreshListener {
    
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            0 -> {
                val presenter = target as BusinessListPresenter
                val key = argument as String
                // The removal happens while holding the presenter's monitor, and the task is
                // returned unchanged to the next stage.
                synchronized(presenter) {
                    presenter.pendingRequests.remove(key)
                    return task
                }
            }
            else -> {
                val fetchHandler = target as com.google.firebase.remoteconfig.internal.a_2
                val fetchTime = argument as Date
                // This branch writes status -1 together with the fetch time. The failure path
                // writes 2 for a ConfigFetchException and 1 for any other exception. A failed task
                // without an exception writes nothing. Every write runs inside the same
                // synchronized object.
                if (task.q()) {
                    val metadata = fetchHandler.h
                    synchronized(metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.time)
                            .apply()
                    }
                } else {
                    val exception = task.exception
                    if (exception != null) {
                        val isFetchException = exception is ConfigFetchException
                        val metadata = fetchHandler.h
                        if (isFetchException) {
                            synchronized(metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            synchronized(metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                return task
            }
        }
    }

    override fun onRefresh() {
        val binding = target as InstantGiftCardBinding
        val fragment = argument as InstantGiftCardFragment
        // Hides the refresh indicator first, then asks the fragment to reload its gift cards with
        // true.
        binding.swipeRefresh.setRefreshing(false)
        fragment.loadGiftCards(true)
    }
    
}
