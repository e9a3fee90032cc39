/*
 * Account-security callbacks: loading and refresh state, the results of email, phone, password and
 * device changes, setting info and the device list, plus one method per validation failure.
 * showLoading is the only default and forwards to setLoading.
 */
package app.view

import app.callbacks.BaseView2
import com.obroren.daali.model.DeviceModel
import com.obroren.daali.model.SettingInfoModel

/**
 * The account-security screen (UserSettingActivity) as UserRepositoryPresenter's callbacks and the
 * device list adapter see it.
 */
interface ChangePasswordView : BaseView2 {
    fun setLoading(loading: Boolean)

    /** setLoading, as callers name it. */
    fun showLoading(loading: Boolean) = setLoading(loading)

    /** The server answered 401. */
    fun onSessionExpired()

    fun finishRefresh(refresh: Boolean)

    fun onEmailChanged()

    fun onAccountDeleted(message: String)

    fun onPhoneChanged(phone: String)

    fun onPasswordChanged()

    fun onDeviceLoggedOut(deviceId: String)

    fun onDeviceClick(deviceId: String)

    fun onMessageSuccess(message: String)

    fun onRequestSuccess()

    fun showSettingInfo(settingInfo: SettingInfoModel)

    fun showMessage(message: String)

    fun showDevices(devices: List<DeviceModel>)

    /**
     * Both error calls take a nullable message, so the implementer must handle null, for example
     * by showing a generic text.
     */
    fun showPhoneChangeError(message: String?)

    fun showErrorMessage(message: String?)

    /** The change-password checks of ClickDispatcher2(6), the first failing one only. */
    fun showNewPasswordEmptyError()

    fun showCurrentPasswordEmptyError()

    fun showInvalidPasswordError()

    /** The verification code for the new phone number was left empty (PhoneChangeListener). */
    fun onEmptyPhone()
}
