/*
 * Binds the account settings screen's six sections: verify email, password change, change phone,
 * two-step verification, manage devices and delete account. Code that opens or closes a section
 * must touch the matching trio, for example headerPassword, ivDownPassword and
 * layoutPasswordChange. The delete section's arrow is named ivDeleteAccount, without Down. The
 * password section also carries a nested PasswordRulesBinding built from the passwordHint view,
 * and the devices section holds a loader image next to a RecyclerView. All lookups happen in bind,
 * and the password getter is only another name for etNewPassword.
 */
package com.obroren.daali.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.PasswordRulesBinding
import com.obroren.daali.R

/**
 * Binding of activity_user_setting (UserSettingActivity): one header (arrow iv*) and one
 * collapsible layout* per account-security section.
 */
class ActivityUserSettingBinding(
    private val rootView: LinearLayout,
    val btnBack: ImageView,
    val headerVerifyEmail: LinearLayout,
    val ivDownVerifyEmail: AppCompatImageView,
    val layoutVerifyEmail: LinearLayout,
    val txtEmail: TextView,
    val btnVerifyEmail: Button,
    val btnChangeEmail: Button,
    val headerPassword: LinearLayout,
    val ivDownPassword: AppCompatImageView,
    val layoutPasswordChange: LinearLayout,
    val etCurrentPassword: EditText,
    val etNewPassword: EditText,
    val passwordHint: PasswordRulesBinding,
    val btnChangePassword: Button,
    val headerChangePhone: LinearLayout,
    val ivDownChangePhone: AppCompatImageView,
    val layoutChangePhone: LinearLayout,
    val txtPhone: TextView,
    val btnChangePhone: Button,
    val headerTwoStepVrf: LinearLayout,
    val ivDownTwoStepVrf: AppCompatImageView,
    val layoutTwoStepVrf: LinearLayout,
    val switchTwoStep: SwitchCompat,
    val headerManageDevice: LinearLayout,
    val ivDownManageDevice: AppCompatImageView,
    val layoutManageDevice: LinearLayout,
    val imgDeviceLoader: ImageView,
    val rvDevices: RecyclerView,
    val headerDeleteAccount: LinearLayout,
    val ivDeleteAccount: AppCompatImageView,
    val layoutDeleteAccount: LinearLayout,
    val btnDeleteAccount: Button,
) : ViewBinding {
    /** The new-password field, as PasswordTextWatcher reads it. */
    val password: EditText get() = etNewPassword

    /**
     * Returns the LinearLayout handed to bind, the same instance for the life of the binding.
     */
    override fun getRoot(): LinearLayout = rootView

    /**
     * Factories only; the class keeps no state beyond the views passed to its constructor.
     */
    companion object {
        /**
         * Inflates with no parent and no attach, so the returned root is the layout's own
         * LinearLayout and its layout_ attributes wait until it is attached.
         */
        fun inflate(inflater: LayoutInflater): ActivityUserSettingBinding =
            bind(inflater.inflate(R.layout.activity_user_setting, null, false))

        /**
         * Arguments are evaluated in order, so PasswordRulesBinding.bind runs between the
         * etNewPassword and btnChangePassword lookups. Anything it throws stops construction
         * before the later sections are found. The headers and content layouts are all
         * LinearLayouts, so keeping the order aligned with the constructor is what stops two
         * sections being swapped silently.
         */
        fun bind(view: View): ActivityUserSettingBinding = ActivityUserSettingBinding(
            view as LinearLayout,
            view.findViewById(R.id.btnBack),
            view.findViewById(R.id.headerVerifyEmail),
            view.findViewById(R.id.ivDownVerifyEmail),
            view.findViewById(R.id.layoutVerifyEmail),
            view.findViewById(R.id.txtEmail),
            view.findViewById(R.id.btnVerifyEmail),
            view.findViewById(R.id.btnChangeEmail),
            view.findViewById(R.id.headerPassword),
            view.findViewById(R.id.ivDownPassword),
            view.findViewById(R.id.layoutPasswordChange),
            view.findViewById(R.id.etCurrentPassword),
            view.findViewById(R.id.etNewPassword),
            PasswordRulesBinding.bind(view.findViewById(R.id.passwordHint)),
            view.findViewById(R.id.btnChangePassword),
            view.findViewById(R.id.headerChangePhone),
            view.findViewById(R.id.ivDownChangePhone),
            view.findViewById(R.id.layoutChangePhone),
            view.findViewById(R.id.txtPhone),
            view.findViewById(R.id.btnChangePhone),
            view.findViewById(R.id.headerTwoStepVrf),
            view.findViewById(R.id.ivDownTwoStepVrf),
            view.findViewById(R.id.layoutTwoStepVrf),
            view.findViewById(R.id.switchTwoStep),
            view.findViewById(R.id.headerManageDevice),
            view.findViewById(R.id.ivDownManageDevice),
            view.findViewById(R.id.layoutManageDevice),
            view.findViewById(R.id.imgDeviceLoader),
            view.findViewById(R.id.rvDevices),
            view.findViewById(R.id.headerDeleteAccount),
            view.findViewById(R.id.ivDeleteAccount),
            view.findViewById(R.id.layoutDeleteAccount),
            view.findViewById(R.id.btnDeleteAccount),
        )
    }
}
