/*
 * Runs a two-step password reset screen. In the first step the user picks email or phone, and the
 * presenter is asked to send a reset code to that identifier. When the presenter calls
 * showResetCodeScreen, step becomes VERIFICATION_ENTRY. From then on, submit checks the new
 * password, its confirmation and the code, and sends an encrypted, signed PUT whose result goes to
 * ResetPasswordCallback. Shared state is binding (non-null only between onCreateView and
 * onDestroyView), isEmailMode, step, and a "view_status" int in the "DaaliPrefs" shared
 * preferences, which lets a re-created view reopen the code screen. presenter.view must be set in
 * onCreate before any presenter call, and listener must be assigned before onResetSuccess runs.
 */
package com.obroren.daali.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import app.api.AuthApi
import binding.ForgotPasswordBinding
import app.binding.PasswordRulesBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.obroren.daali.R
import com.obroren.daali.jsonPojo.auth.ResetPasswordRequest
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.rilixtech.CountryCodePicker
import app.presenter.ForgotPasswordPresenter
import dagger.hilt.android.AndroidEntryPoint
import app.support.gone
import app.support.show
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject
import app.presenter.ResetPasswordCallback
import app.request.CreateBaseResponseObserver
import app.crypto.signing.RequestSigner
import app.ui.PasswordHintFocusListener
import app.ui.ForgotPasswordEditorActionListener
import app.ui.ForgotPasswordEditorListener
import app.ui.ForgotPasswordSubmitListener
import app.common.setTextColorRes
import views.ForgotPasswordView
import views.LoginFragmentListener
import helpers.DeviceUtils
import helpers.NetworkUtils
import app.prefs.DaaliPrefs
import presenters.ForgotPasswordPresenterImpl
import ui.HiltBaseFragment
import validation.ValidationPatterns

@AndroidEntryPoint
class ForgotPasswordFragment : HiltBaseFragment() , ForgotPasswordView, TextWatcher{

    /**
     * Set to null in onDestroyView, and every access uses safe calls, so a watcher or presenter
     * callback that fires after the view is gone does nothing.
     */
    var binding: ForgotPasswordBinding? = null

    @Inject
    lateinit var presenter: ForgotPasswordPresenter

    /**
     * lateinit, so the host has to assign it before a reset succeeds; otherwise onResetSuccess
     * throws UninitializedPropertyAccessException.
     */
    lateinit var listener: LoginFragmentListener
    /**
     * Starts false, so the phone input is the first mode; only showOption flips it.
     */
    var isEmailMode = false
    /**
     * Stays CODE_ENTRY until showResetCodeScreen moves it to VERIFICATION_ENTRY, and submit
     * branches on it.
     */
    private var step = CODE_ENTRY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done before any click can reach the presenter, because submit later reaches this
        // fragment again through presenter.view.
        presenter.view = this
        FirebaseAnalytics.getInstance(requireContext()).logEvent(
            "screen_view",
            bundleOf(
                "screen_name" to "forgot_password",
                "screen_class" to "auth_activity"
            ))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_forgot_password, container, false)

        // id of the view being looked up, reported when it is missing
        var id = R.id.btnAuthAction
        // Before each lookup, id is set to the view about to be searched. A missing view makes
        // return@bind leave the block with id still naming it, so the throw below reports the
        // right resource. return root is reached only when every lookup succeeded.
        run bind@{
            val btnAuthAction = ViewBindings.findChildViewById<FloatingActionButton>(root, id) ?: return@bind
            id = R.id.ccp
            val ccp = ViewBindings.findChildViewById<CountryCodePicker>(root, id) ?: return@bind
            id = R.id.edtConfirmPassword
            val edtConfirmPassword = ViewBindings.findChildViewById<TextInputEditText>(root, id) ?: return@bind
            id = R.id.edtEmail
            val edtEmail = ViewBindings.findChildViewById<TextInputEditText>(root, id) ?: return@bind
            id = R.id.edtPassword
            val edtPassword = ViewBindings.findChildViewById<TextInputEditText>(root, id) ?: return@bind
            id = R.id.edtPhone
            val edtPhone = ViewBindings.findChildViewById<TextInputEditText>(root, id) ?: return@bind
            id = R.id.edtResetCode
            val edtResetCode = ViewBindings.findChildViewById<TextInputEditText>(root, id) ?: return@bind
            id = R.id.layoutInsertPassword
            val layoutInsertPassword = ViewBindings.findChildViewById<LinearLayout>(root, id) ?: return@bind
            id = R.id.passwordHint
            val passwordHint = ViewBindings.findChildViewById<View>(root, id) ?: return@bind
            // The included rules layout gets its own binding; its txtLength, txtUppercase,
            // txtNumber and txtSpecialCharacter rows are recoloured by the password watcher.
            val passwordHintBinding = PasswordRulesBinding.bind(passwordHint)
            id = R.id.txtChangeOption
            val txtChangeOption = ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind
            id = R.id.txtForgotPasswordInfo
            val txtForgotPasswordInfo = ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind
            id = R.id.txtInputEmail
            val txtInputEmail = ViewBindings.findChildViewById<TextInputLayout>(root, id) ?: return@bind
            id = R.id.txtInputPhone
            val txtInputPhone = ViewBindings.findChildViewById<LinearLayout>(root, id) ?: return@bind
            id = R.id.txtLabelForgotPassword
            val txtLabelForgotPassword = ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind
            id = R.id.txtRequestError
            val txtRequestError = ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind
            id = R.id.txtResend
            val txtResend = ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind

            // The layout root has to be a FrameLayout, or this cast throws ClassCastException.
            binding = ForgotPasswordBinding(
                root as FrameLayout,
                btnAuthAction,
                ccp,
                edtConfirmPassword,
                edtEmail,
                edtPassword,
                edtPhone,
                edtResetCode,
                layoutInsertPassword,
                passwordHintBinding,
                txtChangeOption,
                txtForgotPasswordInfo,
                txtInputEmail,
                txtInputPhone,
                txtLabelForgotPassword,
                txtRequestError,
                txtResend
            )
            return root
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside apply, this is the binding, so listeners that need the fragment take
        // this@ForgotPasswordFragment.
        binding?.apply {

            // Confirm password, email and phone each get a different editor-action listener class
            // built with the fragment.
            val forgotPasswordEditorActionListener = ForgotPasswordEditorActionListener(this@ForgotPasswordFragment, 0)
            edtConfirmPassword.setOnEditorActionListener(forgotPasswordEditorActionListener)

            val editorActionListener = ForgotPasswordSubmitListener(this@ForgotPasswordFragment)
            edtEmail.setOnEditorActionListener(editorActionListener)

            val forgotPasswordEditorListener = ForgotPasswordEditorListener(this@ForgotPasswordFragment)
            edtPhone.setOnEditorActionListener(forgotPasswordEditorListener)

            edtConfirmPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // The confirm field's lock icon changes only while the password field is
                // non-empty. For example, password "Abc12345!" with confirm "Abc12345!" gives
                // ic_lock_selected, and confirm "Abc1" gives ic_lock. With an empty password the
                // icon stays as it was. The request error is cleared on every edit either way.
                override fun afterTextChanged(editable: Editable?) {

                    binding?.let {
                        val strPassword = it.edtPassword.text.toString()
                        val password = it.edtConfirmPassword.text.toString()
                        if (strPassword.isNotEmpty()) {
                            if (password == strPassword) {
                                binding?.edtConfirmPassword?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_lock_selected, 0, 0, 0)
                            } else {
                                binding?.edtConfirmPassword?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_lock, 0, 0, 0)
                            }
                        }
                        it.txtRequestError.text = ""
                    }

                }
            })

            edtPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Runs on every password edit. The confirm icon is updated only when both fields
                // are non-empty, and then each rule row in the hint is recoloured.
                override fun afterTextChanged(editable: Editable?) {
                    binding?.let {
                        val password = it.edtPassword.text.toString()
                        val confirmationPassword = it.edtConfirmPassword.text.toString()
                        if (password.isNotEmpty() && confirmationPassword.isNotEmpty()) {
                            if (confirmationPassword == password) {
                                binding?.edtConfirmPassword?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_lock_selected, 0, 0, 0)
                            } else {
                                binding?.edtConfirmPassword?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_lock, 0, 0, 0)
                            }
                        }
                        // The patterns are compiled again on every keystroke; they are used with
                        // find, so each one needs a single matching run anywhere in the text.
                        val hasUppercase: Pattern = Pattern.compile("[A-Z]")
                        val hasLowercase: Pattern = Pattern.compile("[a-zA-Z]")
                        val hasDigit: Pattern = Pattern.compile("[0-9]")
                        val hasSpecial: Pattern = Pattern.compile("[-@%\\[\\}+'!/#$^?:;,\\(\"\\)~`.*=&\\{>\\]<_]")
                        val wildCard: Pattern = Pattern.compile(".{8,20}")
                        val lengthMacher: Matcher = wildCard.matcher(password)
                        val uppercaseMatcher: Matcher = hasUppercase.matcher(password)
                        val numberMatcher: Matcher = hasDigit.matcher(password)
                        val specialCharMatcher: Matcher = hasSpecial.matcher(password)

                        // Each found rule turns its row green with a check icon, and each missing
                        // rule turns it gray with a cross. For example, "Abc1234" (7 characters)
                        // leaves length unmet, while "Abc12345" marks it met.
                        if (lengthMacher.find()) {
                            markRequirementMet(it.passwordHint.txtLength)
                        } else markRequirementUnmet(it.passwordHint.txtLength)

                        if (uppercaseMatcher.find()) {
                            markRequirementMet(it.passwordHint.txtUppercase)
                        } else markRequirementUnmet(it.passwordHint.txtUppercase)

                        if (numberMatcher.find()) {
                            markRequirementMet(it.passwordHint.txtNumber)
                        } else markRequirementUnmet(it.passwordHint.txtNumber)

                        if (specialCharMatcher.find()) {
                            markRequirementMet(it.passwordHint.txtSpecialCharacter)
                        } else markRequirementUnmet(it.passwordHint.txtSpecialCharacter)

                        // Each character is tested on its own. One that none of the four patterns
                        // finds, such as a space, sets an error naming that character on the
                        // password field. If there are several such characters, the last one's
                        // message is the one left.
                        for (c in password) {
                            if (!wildCard.matcher(c.toString()).find()
                                && !hasLowercase.matcher(c.toString()).find()
                                && !hasDigit.matcher(c.toString()).find()
                                && !hasSpecial.matcher(c.toString()).find()){
                                binding?.edtPassword?.error = "$c character is not recognised."
                            }
                        }
                        it.txtRequestError.text = ""
                    }

                }
            })

            // The focus listener is given the binding, since this inside apply is the binding
            // here.
            edtPassword.onFocusChangeListener = PasswordHintFocusListener(this)
            edtResetCode.addTextChangedListener(this@ForgotPasswordFragment)
            edtEmail.addTextChangedListener(this@ForgotPasswordFragment)

            // The same preferences file is published through DaaliPrefs.prefs before it is read.
            val sharedPreference = view.context.getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
            DaaliPrefs.prefs = sharedPreference

            // A missing key or null preferences both fall back to VIEW_STATUS_DEFAULT, which keeps
            // the identifier-entry screen.
            val viewStatus = sharedPreference?.getInt("view_status", VIEW_STATUS_DEFAULT)
                ?: VIEW_STATUS_DEFAULT

            // The last saved status was the code screen, so it is reopened. showResetCodeScreen
            // writes VIEW_STATUS_RESET_CODE, and the write of the default below has to come after
            // that call so it wins; the restore then happens only once.
            if (viewStatus == VIEW_STATUS_RESET_CODE){
                showResetCodeScreen()
                // save as sharedPreference
                val preference = requireContext().getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
                DaaliPrefs.prefs = preference
                preference?.edit()?.apply {
                    putInt("view_status", VIEW_STATUS_DEFAULT)
                }?.apply()
            }

            // The change-option text toggles between email and phone, resend asks for a new code
            // with the current mode, and the action button runs submit.
            txtChangeOption.setOnClickListener { showOption() }
            txtResend.setOnClickListener { requestCode() }

            btnAuthAction.setOnClickListener { submit() }
        }
    }

    /**
     * Switches to the other input: it clears the field about to be shown, hides the other one, and
     * sets the label to name the option the user can switch back to.
     */
    private fun showOption() {
        binding?.let { binding ->
            if (isEmailMode) {
                binding.edtPhone.setText("")
                binding.txtInputEmail.visibility = View.GONE
                binding.txtInputPhone.visibility = View.VISIBLE
                binding.txtChangeOption.text = getString(R.string.text_change_to_email)
                isEmailMode = false
            } else {
                binding.edtEmail.setText("")
                binding.txtInputEmail.visibility = View.VISIBLE
                binding.txtInputPhone.visibility = View.GONE
                binding.txtChangeOption.text = getString(R.string.text_change_to_phone)
                isEmailMode = true
            }
        }
    }

    /**
     * Resends the code without a blank check. In phone mode the identifier is the picker's code
     * with a plus, joined to the typed number; for example "+1" and "5550100" give "+15550100".
     */
    private fun requestCode() {
        binding?.let {
            val identifier: String = if (isEmailMode) {
                it.edtEmail.text.toString()
            } else {
                it.ccp.selectedCountryCodeWithPlus + it.edtPhone.text
            }
            presenter.requestPasswordReset(identifier, isEmailMode)
        }
    }

    /**
     * The first step requests a code; the verification step validates the form and sends the reset
     * request.
     */
    fun submit() {
        if (step == CODE_ENTRY) {
            if (isEmailMode) {
                // The email branch sends the request and logs the analytics event without checking
                // the field here.
                binding?.let { presenter.requestPasswordReset(it.edtEmail.text.toString(), isEmailMode) }
                FirebaseAnalytics.getInstance(requireContext())
                    .logEvent("forgot_password", bundleOf("method" to "email"))
            } else {
                binding?.apply {
                    // A blank phone number only shows the field error, so neither a request nor an
                    // event goes out.
                    if (edtPhone.text.toString().isBlank()) showPhoneError()
                    else {
                        presenter.requestPasswordReset(ccp.selectedCountryCodeWithPlus + edtPhone.text, isEmailMode)
                        FirebaseAnalytics.getInstance(requireContext())
                            .logEvent("forgot_password", bundleOf("method" to "phone_num"))
                    }
                }
                // Clears the request error in the phone branch whether or not a request was sent.
                binding?.txtRequestError?.text = ""
            }
        } else {
            // The checks run in order, and the first failure stops the rest. For example, a
            // password that matches the pattern with a different confirmation reaches
            // showPasswordMismatch, and the reset code is not checked.
            binding?.apply {
                val password = edtPassword.text.toString()
                val confirmPassword = edtConfirmPassword.text.toString()
                val resetCode = edtResetCode.text.toString()
                // The cast throws ClassCastException if the injected presenter is another
                // ForgotPasswordPresenter. The error methods go through presenter.view, which
                // onCreate set to this fragment.
                val forgotPasswordPresenter = presenter as ForgotPasswordPresenterImpl
                if (password.isBlank()) {
                    forgotPasswordPresenter.view.showNewPasswordError()
                } else if (confirmPassword.isBlank()) {
                    forgotPasswordPresenter.view.showPasswordError()
                } else if (!ValidationPatterns.PASSWORD.matcher(password).matches()) {
                    forgotPasswordPresenter.view.focusPassword()
                } else if (password != confirmPassword) {
                    forgotPasswordPresenter.view.showPasswordMismatch()
                } else if (resetCode.isBlank()) {
                    forgotPasswordPresenter.view.showResetCodeError()
                } else if (!NetworkUtils.isNetworkAvailable(forgotPasswordPresenter.view.getViewContext())) {
                    if (forgotPasswordPresenter.view.isActive()) {
                        NetworkUtils.showNetworkError(forgotPasswordPresenter.view.getViewContext())
                    }
                } else {
                    forgotPasswordPresenter.view.setLoading(true)
                    val deviceToken = DeviceUtils.getDeviceToken(forgotPasswordPresenter.view.getViewContext())
                    // A null device token is sent as an empty string, and the platform field is
                    // always "android".
                    val request = ResetPasswordRequest(
                        resetCode,
                        password,
                        deviceToken ?: "",
                        "android"
                    )
                    val callback = ResetPasswordCallback(forgotPasswordPresenter)
                    val authService = forgotPasswordPresenter.authService
                    val authApi = authService.retrofit.create(AuthApi::class.java)
                    // The request is serialised once. The encrypted form becomes the body, while
                    // the plain JSON, the timestamp, the method and the endpoint are what get
                    // signed; the same timestamp goes out as a string with the signature.
                    val jsonBody = Gson().toJson(request)
                    val dataRequest = JsonDataRequest(authService.requestSigner.encrypt(jsonBody))
                    val timestamp = RequestSigner.currentTimestamp()
                    val signature = authService.requestSigner.sign(
                        timestamp,
                        "PUT",
                        "https://backend.example/admin/index.php/api/v-3/user/Auth/reset_password",
                        jsonBody
                    )
                    // The network call runs on the io scheduler, and results are delivered on the
                    // main thread.
                    authApi.resetPassword(timestamp.toString(), signature, dataRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(CreateBaseResponseObserver(callback))
                }
                // Runs after every attempt in this step, including ones that failed validation.
                txtRequestError.text = ""
            }

            // The verify event is logged for every submit in this step, whether or not a request
            // was sent.
            if (isEmailMode) {
                FirebaseAnalytics.getInstance(requireContext())
                    .logEvent("forgot_password_verify", bundleOf("method" to "email"))
            } else {
                FirebaseAnalytics.getInstance(requireContext())
                    .logEvent("forgot_password_verify", bundleOf("method" to "phone_num"))
            }
        }
    }


    /**
     * The navigator comes from the base fragment; true shows the loading indicator and false
     * dismisses it.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) navigator.show() else navigator.dismiss()
    }

    override fun showRequestError(error: String?) {
        binding?.txtRequestError?.text = error
    }

    /**
     * The status is saved before the screen is switched, so a view re-created from now on reopens
     * the code screen. The info text depends on isEmailMode at the time of the call; both
     * identifier inputs and the mode switch are hidden, and the code and new-password fields are
     * shown.
     */
    override fun showResetCodeScreen() {
        val sharedPrefs = requireContext().getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
        DaaliPrefs.prefs = sharedPrefs
        sharedPrefs?.edit()?.apply {
            putInt("view_status", VIEW_STATUS_RESET_CODE)
        }?.apply()
        step = VERIFICATION_ENTRY
        binding?.apply {
            val text = getString(
                if (isEmailMode)
                    R.string.code_to_reset_password
                else R.string.code_to_phone_reset_password
            )
            txtForgotPasswordInfo.text = text
            txtInputEmail.gone()
            txtChangeOption.gone()
            txtInputPhone.gone()
            txtForgotPasswordInfo.show()
            txtResend.show()
            txtLabelForgotPassword.show()
            layoutInsertPassword.show()
        }
    }

    /**
     * Resets the saved status so the next visit starts at identifier entry, then hands control to
     * the host through listener and logs success for the current mode.
     */
    override fun onResetSuccess() {
        val sharedPrefs = requireContext().getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
        DaaliPrefs.prefs = sharedPrefs
        sharedPrefs?.edit()?.apply {
            putInt("view_status", VIEW_STATUS_DEFAULT)
        }?.apply()
        listener.onForgotPasswordDone()
        if (isEmailMode) {
            FirebaseAnalytics.getInstance(requireContext())
                .logEvent("forgot_password_success", bundleOf("method" to "email"))
        } else {
            FirebaseAnalytics.getInstance(requireContext())
                .logEvent("forgot_password_success", bundleOf("method" to "phone_num"))
        }
    }

    override fun showEmailError() {
        binding?.edtEmail?.let {
            it.error = "Please enter email address."
            it.requestFocus()
        }
    }

    /**
     * Each field-error method sets the message on its own input and moves focus there, so the
     * keyboard lands on the field to fix.
     */
    override fun showPhoneError() {
        binding?.edtPhone?.let {
            it.error = "Please enter phone number."
            it.requestFocus()
        }
    }

    override fun showResetCodeError() {
        binding?.edtResetCode?.let {
            it.error = "Please enter reset code."
            it.requestFocus()
        }
    }

    /**
     * Only moves focus; no error text is set on the field.
     */
    override fun focusPassword() {
        binding?.edtPassword?.requestFocus()
    }

    override fun showPasswordMismatch() {
        binding?.edtConfirmPassword?.let {
            it.error = "Doesn't match."
            it.requestFocus()
        }
    }

    override fun showPasswordError() {
        binding?.edtConfirmPassword?.let {
            it.error = "Please enter password."
            it.requestFocus()
        }
    }

    override fun showNewPasswordError() {
        binding?.edtPassword?.let {
            it.error = "Please enter password."
            it.requestFocus()
        }
    }


    /**
     * Met rules turn green with a check drawable at the start of the text.
     */
    private fun markRequirementMet(view: TextView) {
        view.setTextColorRes(R.color.colorGreen)
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.ic_baseline_check_16,
            0,
            0,
            0
        )
    }

    /**
     * Unmet rules turn gray with a cross drawable at the start of the text.
     */
    private fun markRequirementUnmet(view: TextView) {
        view.setTextColorRes(R.color.colorGray)
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.ic_baseline_close_16,
            0,
            0,
            0
        )
    }

    /**
     * All three callbacks clear the request error. The elvis to Unit keeps each expression body a
     * Unit when binding is null.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
        binding?.txtRequestError?.setText("") ?: Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
        binding?.txtRequestError?.setText("") ?: Unit

    override fun afterTextChanged(s: Editable?) =
        binding?.txtRequestError?.setText("") ?: Unit

    override fun onDestroyView() {
        // Cleared before super so that callbacks arriving after this point find no binding and
        // skip their work.
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Values of step: CODE_ENTRY before a code has been sent, and VERIFICATION_ENTRY once the
         * code screen is shown.
         */
        const val CODE_ENTRY = 1
        const val VERIFICATION_ENTRY = 2

        // saved "view_status" values: default screen and reset code screen
        const val VIEW_STATUS_DEFAULT = 100
        /**
         * Only this value makes onViewCreated reopen the code screen; any other stored value keeps
         * the default layout.
         */
        const val VIEW_STATUS_RESET_CODE = 103
    }

}
