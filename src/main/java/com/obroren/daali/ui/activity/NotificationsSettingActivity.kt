/*
 * Lets the user switch each kind of notification on or off. onCreate asks for the saved settings
 * through NotificationSettingsLambda. The presenter answers with showNoticeSetting, which fills
 * the five toggles and only then attaches their click dispatchers. Each change is sent on its own
 * as a NotificationSettingAction from updateNoticeSetting, which three other method names forward
 * to.
 */
package com.obroren.daali.ui.activity

import android.os.Bundle
import app.callbacks2.ActionClickListener
import app.callbacks2.ClickDispatcher4
import app.callbacks2.ClickDispatcher5
import app.callbacks2.ClickDispatcher6
import app.callbacks2.NotificationsSettingActivityBase
import app.callbacks2.ViewClickListener
import app.common.showSessionExpired
import app.presenter.NotificationSettingAction
import app.presenter.NotificationSettingPresenter
import app.presenter.NotificationSettingsLambda
import app.util.AppUtils
import app.util.NetworkUtils
import com.obroren.daali.databinding.ActivityNotificationsSettingBinding
import com.obroren.daali.model.NoticeSettingModel
import ui.view.NotificationView

/**
 * Notification settings (job 52): one switch per NoticeTypeEnum, loaded with GET
 * Notifications/setting and saved one by one with PUT Notifications/setting.
 */
class NotificationsSettingActivity : NotificationsSettingActivityBase(), NotificationView {
    internal lateinit var notificationSettingPresenter: NotificationSettingPresenter
    lateinit var binding: ActivityNotificationsSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationsSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Without a network no request is sent, so the toggles keep their layout state and get no
        // click listeners from this screen.
        if (NetworkUtils.isNetworkAvailable(this)) {
            setLoading(true)
            // The token is read on the main thread before the query and handed to
            // NotificationSettingsLambda together with the data source's answer.
            val token = AppUtils.getAccessToken(this)
            notificationSettingPresenter.userDataSource.queryUserName {
                NotificationSettingsLambda(notificationSettingPresenter, token).invoke(it)
            }
        } else {
            NetworkUtils.showNoInternetDialog(this)
        }
    }

    /** Sends one setting (a NoticeTypeEnum.typeName()) as on or off. */
    fun updateNoticeSetting(type: String, active: Boolean) {
        // A single change shows no progress dialog. Without a network nothing is sent and the
        // toggle keeps the state the click gave it.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            NetworkUtils.showNoInternetDialog(this)
            return
        }
        notificationSettingPresenter.userDataSource.queryUserName(
            NotificationSettingAction(notificationSettingPresenter, active, type, AppUtils.getAccessToken(this))
        )
    }

    /**
     * updateNotificationSetting, updateSetting and saveNoticeSetting all forward unchanged, so any
     * change to how a setting is sent belongs in updateNoticeSetting alone.
     */
    fun updateNotificationSetting(type: String, active: Boolean) = updateNoticeSetting(type, active)

    fun updateSetting(type: String, active: Boolean) = updateNoticeSetting(type, active)

    fun saveNoticeSetting(type: String, active: Boolean) = updateNoticeSetting(type, active)

    override fun setLoading(loading: Boolean) {
        if (loading) progressDialog.show() else progressDialog.dismiss()
    }

    override fun onSessionExpired() {
        notificationSettingPresenter.reset()
        showSessionExpired(this)
    }

    /** Shows the saved settings, then wires the switches (so showing them sends nothing). */
    override fun showNoticeSetting(noticeSetting: NoticeSettingModel) {
        // Each value arrives as a string and only exactly "1" checks its toggle; "0", null or any
        // other value leaves it unchecked.
        binding.marketingCheckBox.isChecked = noticeSetting.marketing == "1"
        binding.switchNearBy.isChecked = noticeSetting.near_by == "1"
        binding.switchTransactionEmail.isChecked = noticeSetting.transactionEmail == "1"
        binding.weeklyEmailSwitch.isChecked = noticeSetting.weeklyTransactionEmail == "1"
        binding.reviewByCheckBox.isChecked = noticeSetting.reviewBy == "1"
        // A view holds a single click listener, so a later settings answer replaces these
        // listeners instead of adding more.
        binding.marketingCheckBox.setOnClickListener(ClickDispatcher5(2, this))
        binding.switchNearBy.setOnClickListener(ClickDispatcher6(3, this))
        binding.switchTransactionEmail.setOnClickListener(ClickDispatcher4(6, this))
        binding.weeklyEmailSwitch.setOnClickListener(ViewClickListener(5, this))
        binding.reviewByCheckBox.setOnClickListener(ActionClickListener(5, this))
    }
}
