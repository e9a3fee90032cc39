/*
 * Delivers notification pages to a NotificationPresenter's view and stops loading and refreshing
 * on every outcome; completion also calls onSessionExpired.
 */
package app.presenter

import app.callback.ResponseCallback
import app.util.AppUtils
import com.obroren.daali.jsonPojo.notification.NotificationData
import com.obroren.daali.model.Pagination

class NotificationCallback(val holder: NotificationPresenter) : ResponseCallback {
    override fun onSuccess(data: Any) {
        holder.view.showLoading(false)
        if (data is NotificationData) {
            val notificationData: NotificationData = data
            val page: Pagination = notificationData.pagination
            // Row 0 is a first page and replaces the list; a later page, such as currentRow 20, is
            // appended, and the pagination is stored either way.
            if (page.currentRow == 0) {
                holder.view.setNotifications(notificationData.records)
            } else {
                holder.view.appendNotifications(notificationData.records)
            }
            holder.view.setPagination(page)
        }
        // Refreshing stops even when the data is not NotificationData.
        holder.view.setRefreshing(false)
    }

    override fun onError(message: String?) {
        val view = holder.view
        view.showLoading(false)
        if (view.isViewActive()) {
            AppUtils.showToast(view.getViewContext(), message ?: "")
        }

        view.setRefreshing(false)

    }

    override fun onComplete() {
        holder.view.setRefreshing(false)
        val view = holder.view
        view.showLoading(false)
        view.onSessionExpired()
    }
}
