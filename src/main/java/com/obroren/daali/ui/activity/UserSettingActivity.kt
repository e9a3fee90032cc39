/*
 * Manages account security through a chain of dialogs and presenter calls. Each action sends a
 * request object, such as SettingInfoFetcher, EmailChangeAction or ChangePhoneAction, through the
 * presenter's data source. The presenter's answers land in the ChangePasswordView callbacks, which
 * open the next dialog or reload the settings. Several callbacks serve two steps of one flow, so
 * emailChangeRequested, phoneStep and the message argument tell which step an answer belongs to.
 * Every resume reloads the settings unless refreshOnResume was cleared first.
 */
package com.obroren.daali.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.base.BaseActivity
import app.callbacks.BackPressedCallback
import app.callbacks2.ActionClickListener
import app.callbacks2.ActionClickListener2
import app.callbacks2.ClickDispatcher
import app.callbacks2.ClickDispatcher2
import app.callbacks2.ClickDispatcher3
import app.callbacks2.ClickDispatcher4
import app.callbacks2.ClickDispatcher7
import app.callbacks2.ClickDispatcher8
import app.callbacks2.ClickHandler
import app.callbacks2.FocusChangeDispatcher
import app.callbacks2.PasswordTextWatcher
import app.callbacks2.PhoneChangeListener
import app.callbacks2.UserSettingInjector
import app.callbacks2.UserSettingTaskListener
import app.callbacks2.ViewClickListener2
import app.common.showSessionExpired
import app.contract.UserSettingPresenter
import app.dialogs.ChangeEmailDialog
import app.dialogs.ChangePhoneDialog
import app.dialogs.DeleteAccountDialog
import app.dialogs.DeleteAccountMsgDialog
import app.dialogs.VerifyEmailDialog
import app.dialogs.VerifyPhoneDialog
import app.presenter.ChangePhoneAction
import app.presenter.DeleteAccountAction
import app.presenter.DeleteDeviceFunction
import app.presenter.EmailChangeAction
import app.presenter.SettingInfoFetcher
import app.presenter.TwoStepVerificationLambda
import app.presenter.UserRepositoryPresenter
import app.presenter.VerifyEmailAction
import app.ui.adapter.LoginDeviceAdapter
import app.util.AppUtils
import app.util.NetworkUtils
import app.view.ChangePasswordView
import com.obroren.daali.R
import com.obroren.daali.databinding.ActivityUserSettingBinding
import com.obroren.daali.model.DeviceModel
import com.obroren.daali.model.SettingInfoModel

/**
 * Account security (job 9): verify or change the email, change the password, change the phone,
 * two-step verification, logged-in devices and account deletion, each in a collapsible section
 * whose clicks the app/callbacks2 dispatchers handle.
 */
class UserSettingActivity : BaseActivity(), ChangePasswordView {
    lateinit var userRepositoryPresenter: UserRepositoryPresenter
    lateinit var loginDeviceAdapter: LoginDeviceAdapter
    lateinit var binding: ActivityUserSettingBinding

    /**
     * The presenter seen through its UserSettingPresenter contract; both names refer to the same
     * instance.
     */
    val presenter: UserSettingPresenter get() = userRepositoryPresenter

    /** The account's settings (GET Profile/setting_info); null until loaded. */
    var settingInfo: SettingInfoModel? = null

    /** Set by the change-email password check: its success opens ChangeEmailDialog. */
    var emailChangeRequested = false

    /** False while the user leaves to open the verification email, so resuming keeps the screen. */
    var refreshOnResume = true

    /**
     * Typed Any and shared with loginDeviceAdapter as its items, so every change to it must be
     * followed by an adapter notify call.
     */
    val devices: MutableList<Any> = ArrayList()

    /** The spinner of the devices section while the list loads. */
    lateinit var deviceLoader: CircularProgressDrawable

    /** Change-phone steps: 0 none, 1 password verified (number asked), 2 number sent (code asked). */
    private var phoneStep = 0

    /** The password given to the change-phone check; the change request carries it again. */
    private var phonePassword = ""

    private var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as UserSettingInjector).inject(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Created here because showDevices stops it, so it must exist before any device answer
        // arrives.
        deviceLoader = CircularProgressDrawable(this)
        binding.imgDeviceLoader.setImageDrawable(deviceLoader)
        // The adapter holds this list instance, so clear and addAll in showDevices reach it
        // without assigning the list again.
        loginDeviceAdapter.items = devices
        loginDeviceAdapter.callback = this
        binding.rvDevices.layoutManager = LinearLayoutManager(this)
        binding.rvDevices.adapter = loginDeviceAdapter

        binding.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.headerVerifyEmail.setOnClickListener(ActionClickListener2(3, this))
        binding.btnVerifyEmail.setOnClickListener(ClickDispatcher3(this, 2))
        binding.btnChangeEmail.setOnClickListener {
            app.dialogs.VerifyPasswordDialog(this, UserSettingTaskListener(this, "change_email")).show()
        }
        binding.headerPassword.setOnClickListener(ClickDispatcher4(7, this))
        binding.etNewPassword.onFocusChangeListener = FocusChangeDispatcher(0, this)
        binding.etNewPassword.addTextChangedListener(PasswordTextWatcher(this))
        binding.btnChangePassword.setOnClickListener(ClickDispatcher2(7, this))
        binding.headerChangePhone.setOnClickListener(ClickDispatcher7(3, this))
        binding.btnChangePhone.setOnClickListener(ClickHandler(5, this))
        binding.headerTwoStepVrf.setOnClickListener(ViewClickListener2(4, this))
        // The switch has already toggled when its click fires, so isChecked is the newly requested
        // state.
        binding.switchTwoStep.setOnClickListener { setTwoStepVerification(binding.switchTwoStep.isChecked) }
        binding.headerManageDevice.setOnClickListener(ClickDispatcher8(3, this))
        binding.headerDeleteAccount.setOnClickListener(ClickDispatcher(7, this))
        binding.btnDeleteAccount.setOnClickListener(ActionClickListener(6, this))
    }

    override fun onResume() {
        super.onResume()
        // Also runs on the first resume, so the settings load when the screen opens; a cleared
        // flag skips exactly one resume and is then set back to true.
        if (refreshOnResume) loadSettingInfo() else refreshOnResume = true
    }

    private fun loadSettingInfo() {
        // Without a network no progress dialog appears and settingInfo keeps its earlier value, or
        // stays null.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            NetworkUtils.showNoInternetDialog(this)
            return
        }
        setLoading(true)
        userRepositoryPresenter.userDataSource.queryUserName(
            SettingInfoFetcher(userRepositoryPresenter, AppUtils.getDeviceId(this))
        )
    }

    private fun setTwoStepVerification(enabled: Boolean) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            // The click has already flipped the switch, so it is flipped back when nothing can be
            // sent: tapping an off switch while offline leaves it off.
            binding.switchTwoStep.isChecked = !enabled
            NetworkUtils.showNoInternetDialog(this)
            return
        }
        setLoading(true)
        val token = AppUtils.getAccessToken(this)
        // The token is read before the query and handed to TwoStepVerificationLambda together with
        // the data source's answer.
        userRepositoryPresenter.userDataSource.queryUserName {
            TwoStepVerificationLambda(userRepositoryPresenter, enabled, token).invoke(it)
        }
    }

    /** Collapsing the change-phone section drops a change in progress. */
    fun resetChangePhoneForm() {
        // phonePassword is not cleared here; the next password check overwrites it before a new
        // number can be sent.
        phoneStep = 0
    }

    /**
     * Each password rule is its own TextView and is coloured on its own: green by this method, red
     * by markRequirementUnmet.
     */
    fun markRequirementMet(rule: TextView) {
        rule.setTextColor(ContextCompat.getColor(this, R.color.colorGreen))
    }

    fun markRequirementUnmet(rule: TextView) {
        rule.setTextColor(ContextCompat.getColor(this, R.color.colorRed))
    }

    override fun setLoading(loading: Boolean) {
        if (loading) progressDialog.show() else progressDialog.dismiss()
    }

    override fun onSessionExpired() {
        userRepositoryPresenter.reset()
        showSessionExpired(this)
    }

    /** Two-step verification was saved in the requested state. */
    override fun finishRefresh(refresh: Boolean) {
        // The switch follows the saved state, and settingInfo mirrors it when it was loaded, so no
        // reload is needed.
        binding.switchTwoStep.isChecked = refresh
        settingInfo?.isTwoStepVerify = refresh
    }

    /** After the password check of a change: ask for the new email; after the change: reload. */
    override fun onEmailChanged() {
        // The flag is cleared first, so the next answer, which follows the email change itself,
        // takes the reload branch.
        if (emailChangeRequested) {
            emailChangeRequested = false
            ChangeEmailDialog(this, object : ChangeEmailDialog.OnEmailChangeListener {
                override fun onEmailChanged(email: String) {
                    setLoading(true)
                    // The token is read when the new email is entered, not when the dialog opened.
                    val token = AppUtils.getAccessToken(this@UserSettingActivity)
                    userRepositoryPresenter.userDataSource.queryUserName(
                        EmailChangeAction(userRepositoryPresenter, email, token)
                    )
                }
            }).show()
        } else {
            loadSettingInfo()
        }
    }

    /**
     * Called after the password check of a deletion (no message: ask for the reason and delete),
     * then after the deletion (its message: the account is gone, back to sign-in).
     */
    override fun onAccountDeleted(message: String) {
        if (message.isEmpty()) {
            DeleteAccountDialog(this, object : DeleteAccountDialog.DeleteAccountCallback {
                override fun onConfirm(reason: String) {
                    setLoading(true)
                    userRepositoryPresenter.userDataSource.queryUserName(
                        DeleteAccountAction(userRepositoryPresenter, reason, AppUtils.getDeviceId(this@UserSettingActivity))
                    )
                }
            }).show()
            // Stops here so this call does not also show the completion dialog that belongs to the
            // second step.
            return
        }
        DeleteAccountMsgDialog(this, message, object : DeleteAccountMsgDialog.DeleteAccountMsgCallback {
            override fun onComplete() {
                // The presenter is reset before leaving. NEW_TASK with CLEAR_TASK removes every
                // screen of the task, so back cannot return into the deleted account.
                userRepositoryPresenter.reset()
                startActivity(
                    AuthActivity.intentFor(this@UserSettingActivity)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
                finish()
            }
        }).show()
    }

    /**
     * Called after the password check (ask for the new number), then after the new number was
     * verified (done: reload).
     */
    override fun onPhoneChanged(phone: String) {
        // Any step other than 2 starts the flow again. The argument is then the password that was
        // just checked, kept in phonePassword for ChangePhoneAction.
        if (phoneStep != 2) {
            phoneStep = 1
            phonePassword = phone
            ChangePhoneDialog(this, object : ChangePhoneDialog.OnPhoneChangeListener {
                override fun onPhoneChanged(phone: String) {
                    // Step 2 is set before the request, so the next onPhoneChanged call counts as
                    // the final one; showErrorMessage moves a failed request back to step 1.
                    phoneStep = 2
                    setLoading(true)
                    userRepositoryPresenter.userDataSource.queryUserName(
                        ChangePhoneAction(userRepositoryPresenter, phone, phonePassword, AppUtils.getDeviceId(this@UserSettingActivity))
                    )
                }
            }).show()
        } else {
            phoneStep = 0
            // In the final step the argument is a message, shown as a toast when it is not empty.
            if (phone.isNotEmpty()) AppUtils.showToast(this, phone)
            loadSettingInfo()
        }
    }

    override fun onPasswordChanged() {
        binding.etCurrentPassword.text?.clear()
        binding.etNewPassword.text?.clear()
        // Collapses the section and turns its arrow back to 0 degrees, as when the section was
        // first closed.
        AppUtils.collapse(binding.layoutPasswordChange)
        AppUtils.rotate(binding.ivDownPassword, 0f)
    }

    override fun onDeviceLoggedOut(deviceId: String) {
        // Rows are matched by deviceId among the DeviceModel entries; an id no longer in the list,
        // for example after a reload, changes nothing.
        val index = devices.indexOfFirst { it is DeviceModel && it.deviceId == deviceId }
        if (index >= 0) {
            devices.removeAt(index)
            loginDeviceAdapter.notifyItemRemoved(index)
        }
    }

    /** A device row: after confirmation it is logged out (DELETE Profile/devices/{id}). */
    override fun onDeviceClick(deviceId: String) {
        AppUtils.showConfirmDialog(
            this, getString(R.string.setting_logout_device), getString(R.string.setting_logout_device_message),
            object : BackPressedCallback {
                // Only the positive button sends the logout; the row stays in the list until
                // onDeviceLoggedOut removes it.
                override fun onPositive() {
                    setLoading(true)
                    userRepositoryPresenter.userDataSource.queryUserName(
                        DeleteDeviceFunction(userRepositoryPresenter, deviceId, null)
                    )
                }

                override fun onNegative() {
                }
            })
    }

    override fun onMessageSuccess(message: String) {
        AppUtils.showToast(this, message)
    }

    /** The new number was accepted: ask for the code sent to it. */
    override fun onRequestSuccess() {
        // The code entered in VerifyPhoneDialog goes to a PhoneChangeListener built with this
        // screen.
        VerifyPhoneDialog(this, PhoneChangeListener(this)).show()
    }

    override fun showSettingInfo(settingInfo: SettingInfoModel) {
        this.settingInfo = settingInfo
        binding.txtEmail.text = settingInfo.email
        binding.txtPhone.text = settingInfo.phoneNumber
        binding.switchTwoStep.isChecked = settingInfo.isTwoStepVerify
        // The verify button stays enabled only while the email is unverified.
        binding.btnVerifyEmail.isEnabled = !settingInfo.isEmailVerify
    }

    /** The verification email was sent. */
    override fun showMessage(message: String) {
        // Any success message opens the dialog, and its text is not shown. A confirmed email sends
        // VerifyEmailAction with the token read at that moment.
        VerifyEmailDialog(this, true, object : VerifyEmailDialog.OnEmailVerifyListener {
            override fun onEmailVerified(email: String) {
                setLoading(true)
                val token = AppUtils.getAccessToken(this@UserSettingActivity)
                userRepositoryPresenter.userDataSource.queryUserName(
                    VerifyEmailAction(userRepositoryPresenter, email, token)
                )
            }
        }).show()
    }

    override fun showDevices(devices: List<DeviceModel>) {
        // Stops the devices spinner; the whole list is replaced, not merged.
        deviceLoader.stop()
        this.devices.clear()
        this.devices.addAll(devices)
        loginDeviceAdapter.notifyDataSetChanged()
    }

    override fun showPhoneChangeError(message: String?) {
        AppUtils.showToast(this, message ?: "")
    }

    override fun showErrorMessage(message: String?) {
        // A failed request in step 2 moves back to step 1, so the next onPhoneChanged asks for the
        // number again instead of finishing the change.
        if (phoneStep == 2) phoneStep = 1
        AppUtils.showToast(this, message ?: "")
    }

    override fun showNewPasswordEmptyError() {
        AppUtils.showToast(this, "Please insert your new Password.")
    }

    override fun showCurrentPasswordEmptyError() {
        AppUtils.showToast(this, "Please insert your current Password.")
    }

    /** The new password breaks one of the rules listed under the field (passwordHint). */
    override fun showInvalidPasswordError() {
        AppUtils.showToast(this, "Please insert a valid new Password.")
    }

    override fun onEmptyPhone() {
        AppUtils.showToast(this, "Please insert the verification code.")
    }
}
