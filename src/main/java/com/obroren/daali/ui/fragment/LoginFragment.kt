/*
 * Runs a two-step sign-in screen: a credentials form (phone number or username plus password) and,
 * after that, a form for a verification code. onCreateView binds the views by hand into
 * FragmentLoginBinding, and onViewCreated wires the listeners and may jump straight to the code
 * step when a saved status flag asks for it. submitLogin uses awaitingVerification to pick the
 * step, checks the input, then sends either an encrypted and signed login request through AuthApi
 * or a ValidateLoginRequest through the repository. The presenter's view is set to this fragment
 * in onCreate, and the LoginView methods below switch steps, show errors or leave the screen.
 * binding exists only between onCreateView and onDestroyView, so the view methods check it before
 * touching views.
 */
package com.obroren.daali.ui.fragment

import android.content.Context
import android.content.Intent
import com.obroren.daali.ui.activity.PinCodeActivity
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible

import app.api.AuthApi

import app.ui.HiltFragmentSix

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.obroren.daali.R
import com.obroren.daali.jsonPojo.auth.LoginRequest
import com.obroren.daali.jsonPojo.auth.ValidateLoginRequest
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.rilixtech.CountryCodePicker


import app.binding.FragmentLoginBinding
import databinding.LoginFormBinding

import app.support.gone
import app.support.show

import androidx.core.os.bundleOf

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import androidx.viewbinding.ViewBindings





import views.AuthListener
import views.LoginView

import java.util.regex.Pattern

import javax.inject.Inject
import contract.LoginPresenter
import databinding.ValidateLoginBinding
import prefs.PrefsManager
import presenter.LoginPresenterImpl
import presenter.LoginResponseCallback
import presenter.ValidateLoginCallback
import repository.LoginObserver
import utils.DeviceUtils
import utils.NetworkUtils

class LoginFragment : HiltFragmentSix(), LoginView, TextWatcher {
    /**
     * Cast to LoginPresenterImpl both in onCreate and in submitLogin, so any other LoginPresenter
     * bound here fails with ClassCastException.
     */
    @Inject
    lateinit var presenter: LoginPresenter
    /**
     * Set only in showValidateLogin, together with awaitingVerification, so the code step never
     * reads it before it is assigned.
     */
    lateinit var loginUserId: String
    /**
     * Null before onCreateView and after onDestroyView; callers must treat it as possibly absent.
     */
    var binding: FragmentLoginBinding? = null
    /**
     * Chooses which step submitLogin runs. Nothing here sets it back to false, so once the code
     * step is shown it stays until the fragment is recreated.
     */
    var awaitingVerification = false
    /**
     * Not assigned in this file; it must be set before the terms, forgot-password or back actions
     * fire, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var listener: AuthListener
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (presenter as LoginPresenterImpl).view = this

        // Logged once per fragment creation, not on each view recreation.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val params = bundleOf(
            FirebaseAnalytics.Param.SCREEN_NAME to "Login",
            FirebaseAnalytics.Param.SCREEN_CLASS to "auth_activity"
        )
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_login, container, false)
        // Bind the layout's views, reporting the first required view that is missing
        var missingId = R.id.btnAuthAction
        val btnAuthAction = ViewBindings.findChildViewById<View>(rootView, R.id.btnAuthAction) as FloatingActionButton?
        if (btnAuthAction != null) {
            missingId = R.id.btnForgotPassword
            val btnForgotPassword = ViewBindings.findChildViewById<View>(rootView, R.id.btnForgotPassword) as TextView?
            if (btnForgotPassword != null) {
                missingId = R.id.login
                val loginView = ViewBindings.findChildViewById<View>(rootView, R.id.login)
                if (loginView != null) {
                    // Views inside the login container are searched in that container, so their
                    // missing id is tracked apart from missingId; if edtPassword is absent,
                    // missingLoginId is R.id.edtPassword when the throw below runs.
                    var missingLoginId = R.id.ccp
                    val ccp = ViewBindings.findChildViewById<View>(loginView, R.id.ccp) as CountryCodePicker?
                    if (ccp != null) {
                        missingLoginId = R.id.edtPassword
                        val edtPassword = ViewBindings.findChildViewById<View>(loginView, R.id.edtPassword) as TextInputEditText?
                        if (edtPassword != null) {
                            missingLoginId = R.id.edtUsername
                            val edtUsername = ViewBindings.findChildViewById<View>(loginView, R.id.edtUsername) as TextInputEditText?
                            if (edtUsername != null) {
                                missingLoginId = R.id.txtLoginError
                                val txtLoginError = ViewBindings.findChildViewById<View>(loginView, R.id.txtLoginError) as TextView?
                                if (txtLoginError != null) {
                                    missingLoginId = R.id.txtTermsConditions
                                    val txtTermsConditions = ViewBindings.findChildViewById<View>(loginView, R.id.txtTermsConditions) as TextView?
                                    if (txtTermsConditions != null) {
                                        val login = LoginFormBinding(
                                            loginView as LinearLayout, ccp, edtPassword, edtUsername,
                                            txtLoginError, txtTermsConditions
                                        )
                                        missingId = R.id.lytLogin
                                        val lytLogin = ViewBindings.findChildViewById<View>(rootView, R.id.lytLogin) as LinearLayout?
                                        if (lytLogin != null) {
                                            missingId = R.id.lytValidateLogin
                                            val lytValidateLogin = ViewBindings.findChildViewById<View>(rootView, R.id.lytValidateLogin) as LinearLayout?
                                            if (lytValidateLogin != null) {
                                                missingId = R.id.validate
                                                val validateView = ViewBindings.findChildViewById<View>(rootView, R.id.validate)
                                                if (validateView != null) {
                                                    var missingValidateId = R.id.edtVerificationCode
                                                    val edtVerificationCode = ViewBindings.findChildViewById<View>(validateView, R.id.edtVerificationCode) as TextInputEditText?
                                                    if (edtVerificationCode != null) {
                                                        missingValidateId = R.id.txtForgotPasswordInfo
                                                        // txtForgotPasswordInfo is required to exist even
                                                        // though ValidateLoginBinding does not keep it.
                                                        if ((ViewBindings.findChildViewById<View>(validateView, R.id.txtForgotPasswordInfo) as TextView?) != null) {
                                                            val validate = ValidateLoginBinding(validateView as LinearLayout, edtVerificationCode)
                                                            // The layout root must be a LinearLayout or this
                                                            // cast throws.
                                                            val root = rootView as LinearLayout
                                                            binding = FragmentLoginBinding(
                                                                root, btnAuthAction, btnForgotPassword, login,
                                                                lytLogin, lytValidateLogin, validate
                                                            )
                                                            // binding is assigned only on this path, after every
                                                            // required view was found.
                                                            return root
                                                        }
                                                    }
                                                    throw NullPointerException(
                                                        "Missing required view with ID: ".plus(validateView.resources.getResourceName(missingValidateId))
                                                    )
                                                }
                                            }
                                        }
                                        // Reached when lytLogin, lytValidateLogin or the validate
                                        // container is missing; missingId names which.
                                        throw NullPointerException(
                                            "Missing required view with ID: ".plus(rootView.resources.getResourceName(missingId))
                                        )
                                    }
                                }
                            }
                        }
                    }
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(loginView.resources.getResourceName(missingLoginId))
                    )
                }
            }
        }
        // Reached when btnAuthAction, btnForgotPassword or the login container is missing.
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(missingId)))
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Get the binding object
        binding?.login?.let {
            // The IME search action on the password field submits like the action button;
            // returning false for other actions leaves them to default handling.
            it.edtPassword.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submitLogin()
                    true
                } else {
                    false
                }
            }

            // Check if we need to show validate login UI on start
            val prefs = view.context.getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
            // Points the shared PrefsManager holder at this preferences file before it is used.
            PrefsManager.sharedPreferences = prefs
            val viewStatus = prefs?.getInt("view_status", 100) ?: 100
            if (viewStatus == 104) {
                // Reset to 100 before switching, so the next start shows the credentials step
                // again.
                PrefsManager.setViewStatus(requireContext(), 100)
                val phonePrefs = requireContext().getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
                PrefsManager.sharedPreferences = phonePrefs
                val phoneNum = phonePrefs?.getString("phone_num", "")
                // The saved phone_num becomes loginUserId for the code request; "0" is used only
                // if the lookup yields null.
                showValidateLogin(phoneNum ?: "0")
            }

            // The fragment itself is the watcher, so any edit of either field clears the login
            // error.
            it.edtUsername.addTextChangedListener(this)
            it.edtPassword.addTextChangedListener(this)


            // Add a watcher for username input
            it.edtUsername.addTextChangedListener(UsernameWatcher(binding!!))

            it.txtTermsConditions.setOnClickListener {
                listener.showTermsConditions()
            }
            binding!!.btnAuthAction.setOnClickListener {
                submitLogin()
            }
            binding!!.btnForgotPassword.setOnClickListener {
                listener.showForgotPassword()
            }
        }
    }


    /**
     * Shows the country-code picker when the username looks like a phone number and restores the
     * person icon when it does not.
     */
    class UsernameWatcher(private val binding: FragmentLoginBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Do nothing here
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Do nothing here
        }

        override fun afterTextChanged(s: Editable?) {
            // Perform regex check
            val userInput = s.toString()
            // Whole input must be an optional "+" then 5 to 13 digits: "0612345" and "+12345"
            // match, "1234" and "john" do not.
            val pattern = Pattern.compile("^[+]?[0-9]{5,13}$")
            val matcher = pattern.matcher(userInput)

            if (matcher.matches()) {
                // Text matches the pattern, show CCP
                binding.login.edtUsername.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.login.ccp.show()
            } else {
                // Text doesn't match the pattern, update drawableStart and hide CCP
                if (binding.login.ccp.isVisible) {
                    binding.login.edtUsername.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_person, 0, 0, 0)
                    binding.login.ccp.gone()
                }
            }
        }
    }


    override fun showLoginError(msg: String?) {
        // Messages arriving while the fragment is hidden or unbound are dropped.
        if (isVisible && binding != null) {
            binding?.login?.txtLoginError?.text = msg
        }
    }


    override fun showVerificationKeyError() {
        // Get the binding object
        binding?.validate?.let {
            it.inputField.error = "Please verification key."
            // Focus moves to the code field so the user can correct it directly.
            it.inputField.requestFocus()
        }
    }

    /**
     * Acts only while the fragment is bound. Otherwise the form stays on the
     * credentials step and the flag is unchanged.
     */
    override fun showValidateLogin(userId: String) {
        if (binding != null) {
            binding?.let { binding ->
                binding.lytLogin.gone()
                binding.lytValidateLogin.show()
                // INVISIBLE rather than gone, so the button keeps its space in the layout.
                binding.btnForgotPassword.visibility = View.INVISIBLE
                loginUserId = userId
                awaitingVerification = true
            }
        }
    }

    override fun showUsernameError() {
        binding?.let { binding ->
            // Get the binding object
            binding.login.let {
                it.edtUsername.error = "Please enter valid username."
                it.edtUsername.requestFocus()
            }
        }
    }

    override fun showPasswordError() {
        // Get the binding object
        binding?.login?.let {
            it.edtPassword.error = "Please enter valid password."
            it.edtPassword.requestFocus()
        }
    }


    /**
     * Runs the credentials step or the code step according to awaitingVerification; with no
     * binding it does nothing.
     */
    fun submitLogin() {
        binding?.let { binding ->
            if (!awaitingVerification) {


                binding.login.let {
                    // Get the CCP view and its visibility
                    val ccp: View = it.ccp
                    // The picker's visibility, set by UsernameWatcher, decides whether the input
                    // is treated as a local phone number.
                    val isCcpVisible = ccp.visibility == View.VISIBLE

                    // Fetch selected country code and phone number
                    val phoneNum = if (isCcpVisible && !it.edtUsername.text.toString().startsWith("+")) {
                        // With the picker visible and code "+31", input "612345678" becomes
                        // "+31612345678"; input already starting with "+" is sent as typed.
                        it.ccp.selectedCountryCodeWithPlus + it.edtUsername.text
                    } else {
                        it.edtUsername.text.toString()
                    }

                    // Fetch password
                    val pass = it.edtPassword.text.toString()

                    val loginPresenter = presenter as LoginPresenterImpl
                    // Checks run in order (username, password, network) and the first failure
                    // stops the request.
                    if (phoneNum.isBlank()) {
                        loginPresenter.view.showUsernameError()
                    } else if (pass.isBlank()) {
                        loginPresenter.view.showPasswordError()
                    } else if (!NetworkUtils.isNetworkAvailable(loginPresenter.view.getViewContext())) {
                        // The network error is shown only while the view reports itself active.
                        if (loginPresenter.view.isActive()) {
                            NetworkUtils.showNetworkError(loginPresenter.view.getViewContext())
                        }
                    } else {
                        loginPresenter.view.setLoading(true)
                        val deviceId = DeviceUtils.getDeviceId(loginPresenter.view.getViewContext())
                        val prefs = loginPresenter.view.getViewContext()
                            .getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
                        PrefsManager.sharedPreferences = prefs
                        val firebaseToken = prefs?.getString("firebase_token", "")
                        val device: String = Build.PRODUCT
                        // A null device id or token is sent as an empty string.
                        val request = LoginRequest(phoneNum, pass, deviceId ?: "", "android", device, firebaseToken ?: "")
                        val callback = LoginResponseCallback(loginPresenter)
                        val repository = loginPresenter.repository
                        val authApi = repository.apiClient.create(AuthApi::class.java)
                        val jsonBody = Gson().toJson(request)
                        val signer = repository.signer
                        // Only the encrypted JSON is sent in the body, wrapped in JsonDataRequest.
                        val dataRequest = JsonDataRequest(signer.encrypt(jsonBody))
                        // The same timestamp goes into the signature and, as a string, into the
                        // login call, so both sides sign over one value.
                        val timestamp = signer.currentTimestamp()
                        // The request is signed over the plain JSON body
                        val signature = signer.sign(
                            timestamp, "POST",
                            "https://api.example/admin/index.php/api/v-3/user/Auth/login", jsonBody
                        )
                        // The call runs on the IO scheduler and delivers on the main thread;
                        // doOnSubscribe hands the disposable to the callback, and LoginObserver
                        // passes results to it.
                        authApi.login(timestamp.toString(), signature, dataRequest)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { disposable -> callback.onSubscribe(disposable) }
                            .subscribe(LoginObserver(callback))
                    }
                    // This LOGIN event is logged on every submit in the credentials step,
                    // including when a check above stopped the request.
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                    val bundle = Bundle().apply {
                        putString(FirebaseAnalytics.Param.METHOD, "login_verification")
                    }
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
                }
            } else {
                // Code step: the entered code is paired with loginUserId saved by
                // showValidateLogin.
                val verificationKey = binding.validate.inputField.text.toString()
                val userId = loginUserId
                val loginPresenter = presenter as LoginPresenterImpl
                if (verificationKey.isBlank()) {
                    loginPresenter.view.showVerificationKeyError()
                } else if (!NetworkUtils.isNetworkAvailable(loginPresenter.view.getViewContext())) {
                    if (loginPresenter.view.isActive()) {
                        NetworkUtils.showNetworkError(loginPresenter.view.getViewContext())
                    }
                } else {
                    loginPresenter.view.setLoading(true)
                    val prefs = loginPresenter.view.getViewContext()
                        .getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
                    PrefsManager.sharedPreferences = prefs
                    val firebaseToken = prefs?.getString("firebase_token", "")
                    val device: String = Build.PRODUCT
                    val deviceId = DeviceUtils.getDeviceId(loginPresenter.view.getViewContext())
                    val request = ValidateLoginRequest(
                        verificationKey, userId, deviceId ?: "", "android", device, firebaseToken ?: ""
                    )
                    val callback = ValidateLoginCallback(loginPresenter)
                    // Unlike the credentials step, building and sending this request is left to
                    // the repository.
                    loginPresenter.repository.validateLogin(request, callback)
                }
                // Logged on every submit in the code step, whether or not a request was sent.
                val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                val bundle = Bundle().apply {
                    putString(FirebaseAnalytics.Param.METHOD, "email_login")
                }
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
            }

        }
    }

    /**
     * All three watcher callbacks clear the login error, so any keystroke in either field removes
     * a stale message.
     */
    override fun afterTextChanged(s: Editable?) {
        if (binding != null) {
            binding!!.login.txtLoginError.text = ""
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (binding != null) {
            binding!!.login.txtLoginError.text = ""
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (binding != null) {
            binding!!.login.txtLoginError.text = ""
        }
    }

    override fun onDestroyView() {
        // Cleared before super so view methods called later skip the destroyed views.
        binding = null
        super.onDestroyView()
    }

    override fun goBack() {
        listener.navigateBack()
    }

    override fun setLoading(loading: Boolean) {
        // The loading indicator is the inherited navigator, shown for true and dismissed for
        // false.
        if (loading) navigator.show() else navigator.dismiss()
    }

    /** Signed in (the user is stored): the PIN is set next, as after sign-up. */
    override fun onLoginSuccess() {
        startActivity(Intent(requireContext(), PinCodeActivity::class.java))
        // Finishing the host activity keeps Back from returning to the login screen.
        requireActivity().finish()
    }


    companion object {
        const val DEFAULT_STATUS = 0
    }
}
