/*
 * On a pull, it first clears the refreshing flag on the binding's spaceUnderStatus, cast to
 * SwipeRefreshLayout, then calls the presenter's checkPermissionAndLoad. A null binding skips only
 * the first step.
 */
package app.listener

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.FaqsListFragment

/**
 * Pull-to-refresh of the FAQ list: the spinner is cleared at once, then the list is loaded again.
 */
class FaqsRefreshListener(val kind: Int, val target: FaqsListFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        (target.binding?.spaceUnderStatus as SwipeRefreshLayout?)?.isRefreshing = false
        target.presenter.checkPermissionAndLoad()
    }
}
