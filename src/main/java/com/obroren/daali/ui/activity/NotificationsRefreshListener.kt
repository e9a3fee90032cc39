/*
 * Reloads the first page of the notification list when the user pulls to refresh, using the
 * activity's own fetchNotifications so the network check and loading state stay the same.
 */
package com.obroren.daali.ui.activity

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Swipe refresh of the notification list.
 */
class NotificationsRefreshListener(private val activity: NotificationActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // The spinner is cleared as soon as fetchNotifications returns.
        activity.fetchNotifications(false)
        activity.binding.swipeRefresh.isRefreshing = false
    }
}
