/*
 * Contract between the notifications list and its presenter. The presenter toggles the loading and
 * pull-to-refresh indicators, replaces or extends the rows page by page together with the current
 * pagination, and signals an expired session. The screen reports which row was tapped by position.
 * showLoading only forwards to setLoading, so implementing setLoading covers both names.
 */
package app.view

import app.callbacks.BaseView2
import com.obroren.daali.model.NotificationModel
import com.obroren.daali.model.Pagination

/**
 * The notifications list: the notification a row opens.
 */
interface NotificationCallback : BaseView2 {
    fun onNotificationClick(pos: Int)

    fun setLoading(loading: Boolean)

    /** setLoading, as callers name it. */
    fun showLoading(loading: Boolean) = setLoading(loading)

    fun setRefreshing(refreshing: Boolean)

    /** The server answered 401. */
    fun onSessionExpired()

    fun setNotifications(notifications: List<NotificationModel>)

    fun appendNotifications(notifications: List<NotificationModel>)

    fun setPagination(pagination: Pagination)
}
