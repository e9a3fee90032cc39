/*
 * Loads the next page of the invite list when the user has scrolled to its last item, advancing
 * `pagination.currentRow` by one per fetch.
 */
package app.callbacks2

import androidx.recyclerview.widget.RecyclerView
import com.obroren.daali.ui.activity.InviteFriendActivity
import app.util.NetworkUtils

class InviteScrollListener(val activity: InviteFriendActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Example: with `numRows` 3, fetches happen while `currentRow` is 0 or 1 and stop at 2;
        // loading or being offline skips the fetch.
        if (activity.linearLayoutManager.findLastCompletelyVisibleItemPosition() >= activity.linearLayoutManager.getItemCount() - 1 &&
            activity.pagination.currentRow < activity.pagination.numRows - 1) {
            if (!activity.isLoading && NetworkUtils.isConnected(recyclerView.context)) {
                activity.pagination.currentRow++
                activity.referAdapter.showLoading()
                activity.fetchFriendList()
            }
        }
    }
}
