/*
 * Narrows the settings activity to what its presenter's callbacks need: loading, session expiry
 * and one NoticeSettingModel, plus BaseView2's calls.
 */
package ui.view

import app.callbacks.BaseView2
import com.obroren.daali.model.NoticeSettingModel

/**
 * The notification settings screen as NotificationSettingPresenter's callbacks see it.
 */
interface NotificationView : BaseView2 {
    fun setLoading(loading: Boolean)

    /** The server answered 401. */
    fun onSessionExpired()

    fun showNoticeSetting(noticeSetting: NoticeSettingModel)
}
