/*
 * Runs a multi-step sign-up screen whose step is held in viewState: phone entry, SMS code check,
 * account details, and a login-code step. performAuthAction sends the action button and keyboard
 * actions to the current step's method. That method validates the fields, shows progress and sends
 * a request through the presenter's repository. Results return through the SignUpView callbacks,
 * which change viewState and call updateViewState to swap the visible layouts. The step is also
 * saved as a "view_status" integer in the "DaaliPrefs" preferences, which onViewCreated reads to
 * resume or hand off to the host. Every step casts presenter to SignUpPresenter and reaches the UI
 * through presenter.view, so onCreate must set that view first.
 */
package com.obroren.daali.ui.fragment

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.api.AuthApi
import app.ui.HiltBaseFragment
import app.ui.FormEditorActionListener
import app.ui.ReferCodeToggleListener
import app.ui.SignUpEditorActionListener
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import com.obroren.daali.R
import com.obroren.daali.jsonPojo.auth.PhoneNumRequest
import com.obroren.daali.jsonPojo.auth.SignupRequest
import com.obroren.daali.jsonPojo.auth.ValidateLoginRequest
import com.obroren.daali.jsonPojo.auth.ValidatePhoneNumRequest
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.rilixtech.CountryCodePicker
import app.binding.PasswordRulesBinding
import app.binding.SignUpBinding
import app.dialogs.MessageDialog
import app.common.setTextColorRes
import java.util.regex.Pattern
import javax.inject.Inject
import app.callbacks2.FocusChangeDispatcher
import app.common.showSessionExpired
import app.presenter.ProcessSignUpCallback
import app.presenter.ProcessSignUpResultCallback
import app.presenter.VerifyPhoneCallback
import app.request.RegistrationObserver
import validation.PasswordPatterns
import views.LoginFragmentListener
import views.SignUpView
import base.SignUpCallback
import common.AppUtils
import contract.AuthPresenterContract
import app.prefs.DaaliPrefs
import presentation.SignUpPresenter
import presentation.SignUpResultCallback
import presentation.ValidateLoginCallback
import repository.VerifyPhoneObserver
import util.DeviceUtils
import util.NetworkUtils

/**
 * Besides SignUpView callbacks, the fragment is its own TextWatcher, attached to the name, phone
 * and email fields only to clear the request error text.
 */
class SignUpFragment : HiltBaseFragment(), SignUpView, TextWatcher {

    /**
     * Declared as the contract type, but each step method and onCreate cast it to SignUpPresenter,
     * so injecting any other implementation fails with a ClassCastException.
     */
    @Inject
    lateinit var presenter: AuthPresenterContract
    /**
     * Must be assigned by the host before onViewCreated: that method may call it at once for saved
     * statuses 103 or 104, and the click handlers use it too.
     */
    lateinit var listener: LoginFragmentListener
    /**
     * Full number including the country prefix, set by processSignup or restored from "phone_num"
     * in onViewCreated; validateSignUp and verifyPhoneNumber return silently while it is null.
     */
    var phoneNumber: String? = null
    /**
     * Set only by onUserIdReceived; validateLogin does nothing until it holds a value.
     */
    private var loginUserId: String? = null

    // 1: phone number entry, 2: phone verification code, 4: account details, other: login verification code
    var viewState = 1

    /**
     * Non-null only between onCreateView and onDestroyView; every method that touches views reads
     * it into a local and returns early when it is null.
     */
    private var binding : SignUpBinding? = null

    /**
     * viewState 3, set by onUserIdReceived, has no branch of its own and lands in else, which runs
     * validateLogin.
     */
    fun performAuthAction() {
        when (viewState) {
            1 ->  processSignup()
            2 ->  verifyPhoneNumber()
            4 ->   validateSignUp()
            else ->  validateLogin()
        }

    }

    /**
     * Stores the combined number in the phoneNumber field before any check, so later steps use
     * what was typed here even when no request is sent.
     */
    private fun processSignup() {
        val binding = binding?:return
        // The picker's prefix is joined to the typed digits, e.g. "+44" and "7700900123" give
        // "+447700900123".
        val phoneNumber = binding.ccp.selectedCountryCodeWithPlus + binding.edtPhone.text
        this.phoneNumber = phoneNumber
        // Only the typed digits are checked for blankness here, not the combined string that
        // includes the prefix.
        if (binding.edtPhone.text.toString().isNotBlank()) {
            val signUpPresenter = presenter as SignUpPresenter
            if (phoneNumber.isBlank()) {
                signUpPresenter.view.showPhoneError()
            } else if (!NetworkUtils.isNetworkAvailable(signUpPresenter.view.getViewContext())) {
                if (signUpPresenter.view.isActive()) {
                    NetworkUtils.showNoNetworkMessage(signUpPresenter.view.getViewContext())
                }
            } else {
                // The progress indicator is shown before the request; the outcome comes back
                // through ProcessSignUpResultCallback, which is bound to the presenter rather than
                // to this fragment.
                signUpPresenter.view.showProgress(true)
                val deviceId = DeviceUtils.getDeviceId(signUpPresenter.view.getViewContext()) ?: ""
                val request = PhoneNumRequest(phoneNumber, deviceId, "android")
                signUpPresenter.repository.processSignUp(request, ProcessSignUpResultCallback(signUpPresenter))
            }
            // Runs after either inner branch, so SMS listening starts whenever digits were typed,
            // whether or not a request went out.
            startSmsRetriever()
        } else {
            showPhoneError()
        }

        // The analytics event is logged on every call, including calls that stop on a validation
        // error.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        var bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.METHOD, "phone_num_verification")
        firebaseAnalytics.logEvent("process_sign_up", bundle)
    }

    /**
     * The checks run in a fixed order, and the first failure shows one error and stops. For
     * example, with a name filled, email "a@b" and empty passwords, the user sees the password
     * error, not the invalid-email one, because format checks come after the blank checks.
     */
    private fun validateSignUp() {
        val phoneNumber = phoneNumber ?: return
        val binding = binding
        if (binding != null) {
            val name = binding.edtName.text.toString()
            val password = binding.edtPassword.text.toString()
            val email = binding.edtEmail.text.toString()
            val confirmPassword = binding.edtConfirmPassword.text.toString()
            // A var because an empty field is replaced below by a referral code saved in
            // preferences.
            var referenceCode = binding.edtReferCode.text.toString()
            val signUpPresenter = presenter as SignUpPresenter
            val signUpView = signUpPresenter.view
            if (name.isBlank()) {
                signUpView.showNameError()
            } else if (phoneNumber.isBlank()) {
                signUpView.showPhoneError()
            } else if (!Patterns.PHONE.matcher(phoneNumber).matches()) {
                signUpView.showInvalidPhone()
            } else if (email.isBlank()) {
                signUpView.showEmailError()
            } else if (password.isBlank()) {
                signUpView.showPasswordError()
            } else if (confirmPassword.isBlank()) {
                signUpView.showConfirmPasswordError()
            } else if (!PasswordPatterns.PASSWORD.matcher(password).matches()) {
                signUpView.focusPassword()
            } else if (password != confirmPassword) {
                signUpView.showPasswordMismatch()
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                signUpView.showInvalidEmail()
            } else if (!NetworkUtils.isNetworkAvailable(signUpView.getViewContext())) {
                if (signUpView.isActive()) {
                    NetworkUtils.showNoNetworkMessage(signUpView.getViewContext())
                }
            } else {
                signUpView.showProgress(true)
                val deviceId = DeviceUtils.getDeviceId(signUpView.getViewContext())
                // Each read of these preferences in this file also assigns the shared
                // DaaliPrefs.preferences holder before using the local reference.
                val prefs: SharedPreferences? = signUpView.getViewContext().getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
                DaaliPrefs.preferences = prefs
                // A missing token gives the default "", and a null preferences object gives null,
                // which the request turns into "" too.
                val firebaseToken = prefs?.getString("firebase_token", "")
                val device = Build.PRODUCT
                // Only a truly empty field triggers the fallback; a code made only of spaces is
                // sent as typed.
                if (referenceCode.isEmpty()) {
                    // Fall back to a referral code stored earlier
                    val referPrefs: SharedPreferences? = signUpView.getViewContext().getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
                    DaaliPrefs.preferences = referPrefs
                    referenceCode = referPrefs?.getString("refer_code", "") ?: ""
                }
                // Arguments are positional: name, password, number, email, two empty strings,
                // device id (empty if unavailable), platform, product name, token and referral
                // code.
                val request = SignupRequest(
                    name, password, phoneNumber, email, "", "", deviceId ?: "", "android", device,
                    firebaseToken ?: "", referenceCode
                )
                val callback = SignUpResultCallback(signUpPresenter)
                val repository = signUpPresenter.repository
                // The call is built here rather than in the repository. The plain JSON is
                // encrypted into JsonDataRequest, and a signature is computed over that same plain
                // JSON.
                val api = repository.retrofit.create(AuthApi::class.java)
                val jsonBody = Gson().toJson(request)
                val signer = repository.requestSigner
                val dataRequest = JsonDataRequest(signer.encrypt(jsonBody))
                // The timestamp is read once because the same value must go into both the
                // signature and the request's timestamp argument.
                val timestamp = signer.currentTimestamp()
                // The signature covers the timestamp, the "POST" method, the endpoint and the
                // unencrypted JSON body, not the encrypted payload that is sent.
                val signature = signer.sign(
                    timestamp, "POST",
                    "https://api.example/admin/index.php/api/v-3/user/Auth/sign_up", jsonBody
                )
                // The request runs on the IO scheduler and delivers on the main thread, so
                // RegistrationObserver and its callback can update views directly.
                val signUpSingle = api.signUp(timestamp.toString(), signature, dataRequest).subscribeOn(Schedulers.io())
                signUpSingle.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RegistrationObserver(callback))
            }
        }

        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        var bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.METHOD, "signup")
        firebaseAnalytics.logEvent("sign_up", bundle)
    }

    /**
     * Starts the Play services SMS Retriever; both listeners are empty, so its result is ignored
     * here.
     */
    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(requireContext())
        val task = client.startSmsRetriever()
        task.addOnSuccessListener {
        }
        task.addOnFailureListener {

        }
    }

    /**
     * Ignored unless the fragment is visible. It moves to the code step and saves the number under
     * "phone_num", so a restart with status 111 can restore it in onViewCreated.
     */
    override fun onPhoneNumberSaved() {
        if(isVisible) {
            viewState = 2
            val phoneNumber = phoneNumber
            if (phoneNumber != null) {
                val prefs: SharedPreferences? = requireContext().getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
                DaaliPrefs.preferences = prefs
                val editor = prefs?.edit()
                editor?.putString("phone_num", phoneNumber)
                editor?.apply()
            }
            updateViewState()
        }
    }

    /**
     * Writes status 100 before asking the host to go back, so the next onViewCreated starts again
     * at phone entry instead of resuming.
     */
    override fun onCancelSignUp() {
        if(isVisible) {
            val prefs: SharedPreferences? = requireContext().getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
            DaaliPrefs.preferences = prefs
            val editor = prefs?.edit()
            editor?.putInt("view_status", 100)
            editor?.apply()
            listener.onBackRequested()
        }
    }

    /**
     * Besides the layout, saves the step as view_status: 1 writes 100, 2 writes 111, 4 writes 102,
     * and any other value writes 104. onViewCreated acts only on 103, 104 and 111, so a saved 102
     * opens like a fresh start.
     */
    fun updateViewState() {
        val binding = binding?:return
        // Everything step-specific is hidden first, so each branch shows only its own views.
        AppUtils.gone(binding.lytSignUp)
        AppUtils.gone(binding.inputPhoneNum)
        AppUtils.gone(binding.inputCode)
        AppUtils.gone(binding.lytValidateSignUp)
        AppUtils.gone(binding.txtChangeOption)
        AppUtils.gone(binding.txtChangeNumber)
        val textInformation = binding.txtForgotPasswordInfo
        val txtSignUpInfo = binding.txtSignUpInfo
        when(viewState) {
            1 -> {
                AppUtils.show(binding.lytValidateSignUp)
                AppUtils.show(binding.inputPhoneNum)
                // txtSignUpInfo is not in the hide list above, so it stays as it was in steps 4
                // and 3; only step 2 hides it explicitly.
                AppUtils.show(binding.txtSignUpInfo)
                textInformation.text = getString(R.string.enter_phone)
                val prefs: SharedPreferences? = requireContext().getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
                DaaliPrefs.preferences = prefs
                val editor = prefs?.edit()
                editor?.putInt("view_status", 100)
                editor?.apply()
            }
            2-> {
                textInformation.text = getString(R.string.code_to_phone_reset_password)
                AppUtils.show(binding.lytValidateSignUp)
                AppUtils.show(binding.inputCode)
                AppUtils.gone(txtSignUpInfo)
                AppUtils.show(binding.txtChangeOption)
                AppUtils.show(binding.txtChangeNumber)
                // This step writes its status through DaaliPrefs.setViewStatus, unlike the other
                // branches, which edit the preferences directly.
                DaaliPrefs.setViewStatus(requireContext(), 111)
                DaaliPrefs.setViewStatus(requireContext(), 111)
            }
            4-> {
                val prefs: SharedPreferences? = requireContext().getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
                DaaliPrefs.preferences = prefs
                // Prefills the referral field from the stored "refer_code", which validateSignUp
                // also falls back to when the field is empty.
                val referCode = prefs?.getString("refer_code", "") ?: ""
                binding.edtReferCode.setText(referCode)
                AppUtils.show(binding.lytSignUp)
                val statusPrefs: SharedPreferences? = requireContext().getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
                DaaliPrefs.preferences = statusPrefs
                val editor = statusPrefs?.edit()
                editor?.putInt("view_status", 102)
                editor?.apply()
            }
            else -> {
                AppUtils.show(binding.lytValidateSignUp)
                AppUtils.show(binding.inputCode)
                val prefs: SharedPreferences? = requireContext().getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
                DaaliPrefs.preferences = prefs
                val editor = prefs?.edit()
                editor?.putInt("view_status", 104)
                editor?.apply()
            }

        }
    }

    /**
     * The entered code is trimmed, so " 123456 " is sent as "123456". The rest follows the same
     * encrypt-and-sign sequence as validateSignUp, but with the "PUT" method.
     */
    private fun verifyPhoneNumber() {
        val binding = binding?:return
        val phoneNumber = phoneNumber?:return
        val verificationKey = binding.edtVerificationCode.text.toString().trim()
        val signUpPresenter = presenter as SignUpPresenter
        val signUpView = signUpPresenter.view
        if (verificationKey.isBlank()) {
            signUpView.showVerificationKeyError()
        } else if (!NetworkUtils.isNetworkAvailable(signUpView.getViewContext())) {
            if (signUpView.isActive()) {
                NetworkUtils.showNoNetworkMessage(signUpView.getViewContext())
            }
        } else {
            signUpView.showProgress(true)
            val deviceId = DeviceUtils.getDeviceId(signUpView.getViewContext()) ?: ""
            val request = ValidatePhoneNumRequest(verificationKey, phoneNumber, deviceId, "android")
            val callback = VerifyPhoneCallback(signUpPresenter)
            val repository = signUpPresenter.repository
            val api = repository.retrofit.create(AuthApi::class.java)
            val jsonBody = Gson().toJson(request)
            val signer = repository.requestSigner
            val dataRequest = JsonDataRequest(signer.encrypt(jsonBody))
            val timestamp = signer.currentTimestamp()
            // The method string in the signature must match the HTTP method of verifyPhoneNumber;
            // here it is "PUT", where sign-up uses "POST".
            val signature = signer.sign(
                timestamp, "PUT",
                "https://api.example/admin/index.php/api/v-3/user/Auth/verify_phone_number", jsonBody
            )
            // The result is observed on the main thread through VerifyPhoneObserver, which
            // forwards it to VerifyPhoneCallback.
            val verifySingle = api.verifyPhoneNumber(timestamp.toString(), signature, dataRequest).subscribeOn(Schedulers.io())
            verifySingle.observeOn(AndroidSchedulers.mainThread())
                .subscribe(VerifyPhoneObserver(callback))
        }

        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.METHOD, "sigup_verification")
        firebaseAnalytics.logEvent("verify_phone_num", bundle)
    }

    /**
     * Used for viewState 3 after onUserIdReceived. The code is read untrimmed, so surrounding
     * spaces are sent as typed.
     */
    private fun validateLogin() {
        val binding = binding?:return
        val loginUserId = loginUserId?:return
        val verificationCode = binding.edtVerificationCode.text.toString()
        val signUpPresenter = presenter as SignUpPresenter
        val signUpView = signUpPresenter.view
        if (verificationCode.isBlank()) {
            signUpView.showVerificationKeyError()
        } else if (!NetworkUtils.isNetworkAvailable(signUpView.getViewContext())) {
            if (signUpView.isActive()) {
                NetworkUtils.showNoNetworkMessage(signUpView.getViewContext())
            }
        } else {
            signUpView.showProgress(true)
            val prefs: SharedPreferences? = signUpView.getViewContext().getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
            DaaliPrefs.preferences = prefs
            val firebaseToken = prefs?.getString("firebase_token", "")
            val device = Build.PRODUCT
            val deviceId = DeviceUtils.getDeviceId(signUpView.getViewContext())
            val request = ValidateLoginRequest(
                verificationCode, loginUserId, deviceId ?: "", "android", device, firebaseToken ?: ""
            )
            // Unlike the sign-up and phone-verification calls, this request is handed to the
            // repository's validateLogin instead of being encrypted and signed here.
            signUpPresenter.repository.validateLogin(request, ValidateLoginCallback(signUpPresenter))
        }

        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.METHOD, "phone_num_verification")
        firebaseAnalytics.logEvent("verify_sign_up", bundle)
    }

    /**
     * Sets presenter.view to this fragment before any step can run, because every step calls back
     * through presenter.view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (presenter as SignUpPresenter).view = this

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "signup")
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "auth_activity")
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_sign_up, container, false)

        // Fails on the first child view missing from the layout
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Each lookup throws right away with the missing resource's name, so a layout change shows
        // up at inflation rather than later as a null view.
        val btnAuthAction = requireChild<FloatingActionButton>(R.id.btnAuthAction)
        val cbHaveReferralCode = requireChild<CheckBox>(R.id.cbHaveReferralCode)
        val ccp = requireChild<CountryCodePicker>(R.id.ccp)
        val edtConfirmPassword = requireChild<TextInputEditText>(R.id.edtConfirmPassword)
        val edtEmail = requireChild<TextInputEditText>(R.id.edtEmail)
        val edtName = requireChild<TextInputEditText>(R.id.edtName)
        val edtPassword = requireChild<TextInputEditText>(R.id.edtPassword)
        val edtPhone = requireChild<TextInputEditText>(R.id.edtPhone)
        val edtReferCode = requireChild<TextInputEditText>(R.id.edtReferCode)
        val edtVerificationCode = requireChild<TextInputEditText>(R.id.edtVerificationCode)
        val inputCode = requireChild<TextInputLayout>(R.id.inputCode)
        val inputPhoneNum = requireChild<LinearLayout>(R.id.inputPhoneNum)
        val layoutReferCode = requireChild<TextInputLayout>(R.id.layoutReferCode)
        val lytSignUp = requireChild<LinearLayout>(R.id.lytSignUp)
        val lytValidateSignUp = requireChild<LinearLayout>(R.id.lytValidateSignUp)
        // The password rules block is an included layout; its txtLength, txtUppercase, txtNumber
        // and txtSpecialCharacter rows are recolored by the password watcher.
        val passwordHint = PasswordRulesBinding.bind(requireChild<View>(R.id.passwordHint))
        val txtChangeNumber = requireChild<TextView>(R.id.txtChangeNumber)
        val txtChangeOption = requireChild<TextView>(R.id.txtChangeOption)
        val txtForgotPasswordInfo = requireChild<TextView>(R.id.txtForgotPasswordInfo)
        val txtRequestError = requireChild<TextView>(R.id.txtRequestError)
        val txtSignUpInfo = requireChild<TextView>(R.id.txtSignUpInfo)
        val txtTermsConditions = requireChild<TextView>(R.id.txtTermsConditions)

        // The layout's root must be a FrameLayout, or this cast throws.
        val root = rootView as FrameLayout
        // The constructor arguments are positional, so they must stay in the same order as
        // SignUpBinding's parameters.
        binding = SignUpBinding(
            root, btnAuthAction, cbHaveReferralCode, ccp, edtConfirmPassword,
            edtEmail, edtName, edtPassword, edtPhone, edtReferCode,
            edtVerificationCode, inputCode, inputPhoneNum, layoutReferCode,
            lytSignUp, lytValidateSignUp, passwordHint, txtChangeNumber, txtChangeOption,
            txtForgotPasswordInfo, txtRequestError, txtSignUpInfo, txtTermsConditions
        )
        return root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing "view_status" is read as 100, which matches no branch below and leaves the
        // default phone step.
        val prefs: SharedPreferences? = requireContext().getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
        DaaliPrefs.preferences = prefs
        val viewStatus = prefs?.getInt("view_status", 100) ?: 100
        when(viewStatus) {
            // Statuses 103 and 104 hand control to the host, but the listeners below are still
            // wired afterwards.
            103 -> listener.onSignUpFinished()
            104 -> listener.onLoginRequested()
            111 -> {
                viewState = 2
                val phonePrefs: SharedPreferences? = requireContext().getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
                DaaliPrefs.preferences = phonePrefs
                // A missing "phone_num" gives an empty string; "0" is used only when the
                // preferences object itself is null.
                phoneNumber = phonePrefs?.getString("phone_num", "") ?: "0"
                updateViewState()
            }
        }
        val binding = binding ?: return
        // Both links only tell the host to cancel; saved state is reset in onCancelSignUp when
        // that call comes back.
        binding.txtChangeOption.setOnClickListener { listener.onSignUpCanceled() }
        binding.txtChangeNumber.setOnClickListener { listener.onSignUpCanceled() }

        //Confirm password
        binding.edtConfirmPassword.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null
                        && event.action == KeyEvent.ACTION_DOWN
                        && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                performAuthAction()
            }
            // Returning false leaves the editor action unconsumed, so the default handling still
            // runs after performAuthAction.
            false
        }
        val editorActionListener = SignUpEditorActionListener(this)
        binding.edtPhone.setOnEditorActionListener(editorActionListener)
        binding.edtVerificationCode.setOnEditorActionListener(
            FormEditorActionListener(
                this,
                1
            )
        )

        // Changes the lock icon only while the password is non-empty: equal texts show
        // ic_lock_selected, otherwise ic_lock. For example, "Abc1!xyz" typed in both fields turns
        // the icon selected.
        binding.edtConfirmPassword.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val password = binding.edtPassword.text.toString()
                val confirmPassword = binding.edtConfirmPassword.text.toString()
                var isPassword = false
                if (password.isNotEmpty()) isPassword = true
                if (isPassword) {
                    if (confirmPassword == password) {
                        // The icon goes through the fragment's nullable binding, while the error
                        // text below uses the binding captured in onViewCreated.
                        this@SignUpFragment.binding?.edtConfirmPassword?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_lock_selected, 0, 0, 0)
                    } else this@SignUpFragment.binding?.edtConfirmPassword?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_lock, 0, 0, 0)
                }
                binding.txtRequestError.text = ""
            }
        })

        // Updates the confirm field's lock icon, but only when both fields are non-empty, then
        // recolors each password rule row independently.
        binding.edtPassword.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val password = binding.edtPassword.text.toString()
                val confirmPassword = binding.edtConfirmPassword.text.toString()
                var isPassword = false
                var isConfirmPassword = false
                if (password.isNotEmpty()) isPassword = true
                if (confirmPassword.isNotEmpty()) isConfirmPassword = true

                if (isPassword && isConfirmPassword) {
                    if (confirmPassword == password) {
                        this@SignUpFragment.binding?.edtConfirmPassword?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_lock_selected, 0, 0, 0)
                    } else this@SignUpFragment.binding?.edtConfirmPassword?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_lock, 0, 0, 0)
                }

                /* Checking upper case, length, number, symbols in password */
                val contain1uppercase = Pattern.compile("[A-Z]")
                // Used only in the loop below that finds unrecognised characters.
                val containPlainText = Pattern.compile("[a-zA-Z]")
                val contain1Number = Pattern.compile("[0-9]")
                // The characters in this class are the symbols that count for the
                // special-character rule; a space, for example, is not among them.
                val containSpecialSymbols =
                    Pattern.compile("[-@%\\[\\}+'!/#$^?:;,\\(\"\\)~`.*=&\\{>\\]<_]")
                val password8to20 = Pattern.compile(".{8,20}")
                // For example, "Abc12345" meets the length, uppercase and number rules and leaves
                // the symbol rule unmet.
                val passwordLength = password8to20.matcher(password)
                val passwordUpper = contain1uppercase.matcher(password)
                val passwordNumb = contain1Number.matcher(password)
                val passwordSymb = containSpecialSymbols.matcher(password)
                if (passwordLength.find()) this@SignUpFragment.binding?.passwordHint?.txtLength?.markRequirementMet() else this@SignUpFragment.binding?.passwordHint?.txtLength?.markRequirementUnmet()
                if (passwordUpper.find()) this@SignUpFragment.binding?.passwordHint?.txtUppercase?.markRequirementMet() else this@SignUpFragment.binding?.passwordHint?.txtUppercase?.markRequirementUnmet()
                if (passwordNumb.find()) this@SignUpFragment.binding?.passwordHint?.txtNumber?.markRequirementMet() else this@SignUpFragment.binding?.passwordHint?.txtNumber?.markRequirementUnmet()
                if (passwordSymb.find()) this@SignUpFragment.binding?.passwordHint?.txtSpecialCharacter?.markRequirementMet() else this@SignUpFragment.binding?.passwordHint?.txtSpecialCharacter?.markRequirementUnmet()

                // flags characters that are neither letters, digits nor allowed symbols
                for (i in INITIAL_STATE until password.length) {
                    val character = password[i]
                    if (!password8to20.matcher(character.toString()).find()
                        && !containPlainText.matcher(character.toString()).find()
                        && !contain1Number.matcher(character.toString()).find()
                        && !containSpecialSymbols.matcher(character.toString()).find()
                    ) this@SignUpFragment.binding?.edtPassword?.error = "$character character is not recognised."
                }
                // Typing in the password also clears any server error shown under the form.
                binding.txtRequestError.text = ""

            }
        })
        binding.edtPassword.setOnFocusChangeListener(FocusChangeDispatcher(1, binding))
        // The fragment's own TextWatcher methods all clear txtRequestError, so any edit to name,
        // phone or email hides the last server error.
        binding.edtName.addTextChangedListener(this)
        binding.edtPhone.addTextChangedListener(this)
        binding.edtEmail.addTextChangedListener(this)
        binding.txtTermsConditions.setOnClickListener { listener.onTermsConditionsClicked() }
        val referCodeToggleListener = ReferCodeToggleListener(binding)
        binding.cbHaveReferralCode.setOnCheckedChangeListener(referCodeToggleListener)
        // The action button and the confirm field's DONE key both go through performAuthAction, so
        // they always run the same step.
        binding.btnAuthAction.setOnClickListener { performAuthAction() }
    }

    /**
     * Shows a met rule in green with a check icon; markRequirementUnmet below is its gray,
     * close-icon counterpart.
     */
    private fun TextView.markRequirementMet() {
        setTextColorRes(R.color.colorGreen)
        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_baseline_check_16, 0, 0, 0)
    }

    private fun TextView.markRequirementUnmet() {
        setTextColorRes(R.color.colorGray)
        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_baseline_close_16, 0, 0, 0)
    }

    /** Hides the soft keyboard once the phone number was handled (ClickDispatcher3(14)). */
    fun hideKeyboard() {
        // requireContext and requireView throw IllegalStateException if called while the fragment
        // has no context or view.
        val imm = requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    /**
     * The binding is cleared before super, so callbacks that arrive after this point return early
     * instead of touching detached views.
     */
    override fun onDestroyView() {
        this.binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the current step's layout is reapplied and its view_status
        // rewritten each time.
        updateViewState()
    }

    /**
     * Each error method follows the same pattern: set the field's error text and move focus to it,
     * or do nothing once the binding is gone.
     */
    override fun showNameError() {
        val binding = binding ?: return
        binding.edtName.error = "Please enter name."
        binding.edtName.requestFocus()
    }

    override fun showInvalidPhone() {
        val binding = binding ?: return
        binding.edtPhone.error = "Please enter valid mobile number (Ex. +44 1234 56789)."
        binding.edtPhone.requestFocus()
    }

    override fun showPhoneError() {
        val binding = binding ?: return
        binding.edtPhone.error = "Please enter mobile number."
        binding.edtPhone.requestFocus()
    }

    override fun showEmailError() {
        val binding = binding ?: return
        binding.edtEmail.error = "Please enter email address."
        binding.edtEmail.requestFocus()
    }

    override fun showConfirmPasswordError() {
        val binding = binding ?: return
        binding.edtConfirmPassword.error = "Please enter password."
        binding.edtConfirmPassword.requestFocus()
    }

    override fun showPasswordMismatch() {
        val binding = binding ?: return
        binding.edtConfirmPassword.error = "Doesn't match"
        binding.edtConfirmPassword.requestFocus()
    }

    override fun showInvalidEmail() {
        val binding = binding ?: return
        binding.edtEmail.error = "Please enter valid email address."
        binding.edtEmail.requestFocus()
    }

    override fun showVerificationKeyError() {
        val binding = binding ?: return
        binding.edtVerificationCode.error = "Please verification key."
        binding.edtVerificationCode.requestFocus()
    }

    override fun showPasswordError() {
        val binding = binding ?: return
        binding.edtPassword.error = "Please enter password."
        binding.edtPassword.requestFocus()
    }

    /**
     * Sets no error text; the hint rows show which password rules are unmet.
     */
    override fun focusPassword() {
        binding?.edtPassword?.requestFocus()
    }

    /**
     * Step 3 is routed to validateLogin by performAuthAction and saved as status 104, so reopening
     * the screen sends the user to onLoginRequested.
     */
    override fun onUserIdReceived(userId: String) {
        if(isVisible) {
            this.loginUserId = userId
            viewState = 3
            updateViewState()
        }
    }

    override fun showAccountExists() {
        if(isVisible) {
            // The dialog's two buttons are handled by app.ui.SignUpCallback, which receives this
            // fragment.
            MessageDialog(
                requireContext(), "",
                "You already have an account associated with this mobile number, Please login using email.",
                "Change mobile number", "Sign In",
                app.ui.SignUpCallback(this)
            ).show()
        }
    }

    override fun setLoading(loading: Boolean) {
        // Shows or dismisses the base fragment's navigator, depending on the flag.
        if (loading) navigator.show() else navigator.dismiss()
    }

    override fun onSessionExpired() {
        (presenter as SignUpPresenter).reset()
        showSessionExpired(requireActivity())
    }

    /** Signed up (the user is stored): the host goes on to set the PIN. */
    override fun onSignUpSuccess() {
        // Does not check isVisible and writes no view_status, unlike the other step callbacks.
        listener.onSignUpFinished()
    }

    override fun showResetComplete() {
        if(isVisible) {
            // Step 4 shows the account-details form, prefills the stored referral code and saves
            // status 102.
            viewState = 4
            updateViewState()
        }
    }

    /**
     * All three TextWatcher callbacks clear the error, so it is already cleared before the text
     * changes.
     */
    override fun afterTextChanged(s: Editable?) {
        val binding = binding?:return
        binding.txtRequestError.text = ""
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        val binding = binding?:return
        binding.txtRequestError.text = ""
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val binding = binding?:return
        binding.txtRequestError.text = ""
    }

    override fun showRequestError(errorMessage: String?) {
        if(isVisible) {
            // Ignored unless the fragment is visible; a null message clears the field.
            binding?.txtRequestError?.text = errorMessage
        }
    }

    companion object {
        /**
         * Used only as the start index of the password character loop.
         */
        const val INITIAL_STATE = 0
    }
}
