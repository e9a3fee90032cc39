/*
 * Shows the user's notifications as a list that loads more as it scrolls. onCreate attaches the
 * adapter to the shared notifications list and asks for the first page. fetchNotifications sends a
 * NotificationsAction through the presenter's data source. The presenter answers through
 * setNotifications or appendNotifications, setPagination and setLoading. The scroll listener reads
 * the isLoading flag and the stored pagination to decide whether it may ask for another page, so a
 * new page is only requested once the previous answer has arrived. A tap on a row goes through
 * onNotificationClick.
 */
package com.obroren.daali.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.NotificationActivityBase
import app.common.showSessionExpired
import app.presenter.NotificationPresenter
import app.presenter.NotificationsAction
import app.ui.adapter.NotificationAdapter
import app.util.AppUtils
import app.util.NetworkUtils
import app.view.NotificationCallback
import com.obroren.daali.databinding.ActivityNotificationBinding
import com.obroren.daali.model.NotificationModel
import com.obroren.daali.model.Pagination

/**
 * The notification inbox (job 51): a paged list (GET Notifications); a tap marks the row read
 * and opens the screen of its deep-link code (AppUtils.getDeepLinkIntent).
 */
class NotificationActivity : NotificationActivityBase(), NotificationCallback {
    lateinit var notificationPresenter: NotificationPresenter
    lateinit var notificationAdapter: NotificationAdapter
    lateinit var binding: ActivityNotificationBinding

    /**
     * Typed Any to match the adapter's items; onNotificationClick casts the tapped entry to
     * NotificationModel.
     */
    private val notifications = ArrayList<Any>()
    /**
     * Replaced by each setPagination answer; the scroll listener reads currentRow and numRows from
     * it.
     */
    private var pagination = Pagination(0, 10, 0)
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The adapter shares this list instance, so setNotifications and appendNotifications
        // change it in place and then notify the adapter.
        notificationAdapter.items = notifications
        notificationAdapter.callback = this
        val layoutManager = LinearLayoutManager(this)
        binding.rvNotifications.layoutManager = layoutManager
        binding.rvNotifications.adapter = notificationAdapter
        binding.rvNotifications.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Asks for the next page only when no request is running, the last row is fully
                // visible and a later row exists. For example, with currentRow 2 and numRows 5 it
                // fetches row 3, while with currentRow 4 it fetches nothing more.
                if (!isLoading &&
                    layoutManager.findLastCompletelyVisibleItemPosition() >= notifications.size - 1 &&
                    pagination.currentRow + 1 < pagination.numRows
                ) {
                    fetchNotifications(true)
                }
            }
        })
        binding.swipeRefresh.setOnRefreshListener(NotificationsRefreshListener(this))
        binding.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        fetchNotifications(false)
    }

    /** Loads the first page, or with [loadMore] the page after the current one. */
    fun fetchNotifications(loadMore: Boolean) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            NetworkUtils.showNoInternetDialog(this)
            return
        }
        // The first page is row 0 and replaces the whole list; a further page asks for the row
        // after the current one.
        val row = if (loadMore) pagination.currentRow + 1 else 0
        // A further page shows the adapter's footer spinner instead of the blocking progress
        // dialog, and the next line sets isLoading for both cases.
        if (loadMore) notificationAdapter.showLoading() else setLoading(true)
        isLoading = true
        notificationPresenter.userDataSource.queryUserName(
            NotificationsAction(notificationPresenter, row, AppUtils.getAppDownloadId(this))
        )
    }

    override fun onNotificationClick(pos: Int) {
        // Only a row whose status is not 1 sends the mark-read request, so tapping a row twice
        // marks it once.
        val notification = notifications[pos] as NotificationModel
        if (notification.status != 1) {
            notificationPresenter.markNotificationsRead(notification.notificationId)
        }
        // An actionType that is not a number becomes code 0. When no intent comes back for the
        // code, the tap only marks the row read.
        AppUtils.getDeepLinkIntent(this, notification.actionType.toIntOrNull() ?: 0, notification.associatedId)
            ?.let { startActivity(it) }
    }

    override fun setLoading(loading: Boolean) {
        isLoading = loading
        if (loading) progressDialog.show() else progressDialog.dismiss()
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefresh.isRefreshing = refreshing
    }

    override fun onSessionExpired() {
        notificationPresenter.reset()
        showSessionExpired(this)
    }

    override fun setNotifications(notifications: List<NotificationModel>) {
        this.notifications.clear()
        this.notifications.addAll(notifications)
        notificationAdapter.notifyDataSetChanged()
    }

    override fun appendNotifications(notifications: List<NotificationModel>) {
        notificationAdapter.hideLoading()
        // Only the new rows are announced: with 10 rows shown and a page of 10 added, positions 10
        // to 19 are inserted. The footer is hidden first so it does not shift those positions.
        val start = this.notifications.size
        this.notifications.addAll(notifications)
        notificationAdapter.notifyItemRangeInserted(start, notifications.size)
    }

    override fun setPagination(pagination: Pagination) {
        this.pagination = pagination
    }
}
