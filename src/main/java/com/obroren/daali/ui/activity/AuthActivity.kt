/*
 * Hosts the sign-in navigation graph and answers the callbacks raised by its login, sign-up and
 * forgot-password fragments. Most callbacks end in a navController action or in the back
 * dispatcher. onProceed and onSignUpCanceled both lead to onLoginRequested's sign-up-to-login
 * action, and finishing sign-up replaces this activity with the PIN screen. The sign-up link is
 * looked up on the activity right after setContentView, and a destination listener keeps it
 * visible only while the login destination is current.
 */
package com.obroren.daali.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.callbacks2.AuthActivityBase
import app.callbacks2.ClickDispatcher2
import com.obroren.daali.R
import com.obroren.daali.databinding.ActivityAuthBinding
import views.AuthListener
import views.LoginFragmentListener

/**
 * The sign-in screen: LoginFragment, SignUpFragment and ForgotPasswordFragment on the nav_auth
 * graph (job 2-4). It is the host listener of the three fragments; after sign-up the user goes on
 * to set a PIN (PinCodeActivity, initial mode).
 */
class AuthActivity : AuthActivityBase(), AuthListener, LoginFragmentListener {
    lateinit var binding: ActivityAuthBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The sign-up link opens the sign-up form; it shows on the login form only.
        val signUp = findViewById<View>(R.id.txtSignUp)
        signUp.setOnClickListener(ClickDispatcher2(0, this))
        (supportFragmentManager.findFragmentById(binding.navHostFragment.id) as NavHostFragment).navController
            .addOnDestinationChangedListener { _, destination, _ ->
                signUp.visibility = if (destination.id == R.id.loginFragment) View.VISIBLE else View.GONE
            }
    }

    /**
     * Resolved from the nav host's view id on each use, so it works only after onCreate has set
     * the content view; an earlier call would throw.
     */
    private val navController get() = findNavController(binding.navHostFragment.id)

    /** The login form was chosen (sign-up → login action); the graph already shows it. */
    fun onNavigatedToLogin() {
    }

    /** The sign-up form was chosen (login → sign-up action); the graph already shows it. */
    fun onSignUpSelected() {
    }

    /**
     * Goes through the back dispatcher, so any enabled callbacks run first; with none, the default
     * back action applies.
     */
    override fun navigateBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun showForgotPassword() {
        // This action starts from the login destination, and navigate throws if the current
        // destination has no such action.
        navController.navigate(R.id.action_loginFragment_to_forgotPasswordFragment)
    }

    override fun onLoginAction() = onNavigatedToLogin()

    override fun showTermsConditions() {
        startActivity(Intent(this, LegalActivity::class.java))
    }

    override fun onForgotPasswordDone() {
        // navigateUp pops the forgot-password destination back to the one beneath it, which is the
        // login form given the action above.
        navController.navigateUp()
    }

    override fun onBackRequested() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onLoginRequested() {
        // Shared by onSignUpCanceled and onProceed. The action leaves the sign-up destination,
        // then the empty login hook runs.
        navController.navigate(R.id.action_signUpFragment_to_loginFragment)
        onNavigatedToLogin()
    }

    override fun onSignUpCanceled() {
        onLoginRequested()
    }

    override fun onSignUpFinished() {
        // Finishing right after starting the PIN screen removes the sign-in screen from the task,
        // so back from the PIN screen does not return here.
        startActivity(Intent(this, PinCodeActivity::class.java))
        finish()
    }

    override fun onTermsConditionsClicked() {
        showTermsConditions()
    }

    override fun onProceed() {
        onLoginRequested()
    }

    companion object {
        /**
         * The single intent builder. newIntent and both nested objects delegate to it, so all four
         * produce the same explicit intent.
         */
        fun intentFor(context: Context): Intent = Intent(context, AuthActivity::class.java)

        fun newIntent(context: Context): Intent = intentFor(context)
    }

    object AuthActivityCompanion {
        fun createIntent(context: Context): Intent = intentFor(context)
    }

    object LaunchIntentFactory {
        fun createIntent(context: Context): Intent = intentFor(context)
    }
}
