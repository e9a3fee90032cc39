/*
 * Requires the presenter to mark notifications read, with their ids given in one string.
 */
package app.presenter.contract

/**
 * The presenter contract that app.presenter.NotificationPresenter implements.
 */
interface NotificationPresenterContract {
    fun markNotificationsRead(notificationIds: String)
}
