/*
 * Shows the ambassador form and reacts to the presenter's view callbacks. Loading toggles the
 * progress dialog from the base class, success closes the screen, a missing name puts an error on
 * the name field, and an expired session resets the presenter before showing the expiry notice.
 */
package com.obroren.daali.ui.activity

import android.os.Bundle
import app.callbacks2.BecomeAmbassadorActivityBase
import app.callbacks2.ClickDispatcher3
import app.common.showSessionExpired
import app.presenter.RepositoryPresenter4
import app.view.HomeView
import com.obroren.daali.databinding.ActivityBecomeAmbassadorBinding

/**
 * The ambassador form (job 45): name, email, phone, campaign, invited-by and message, sent with
 * POST Ambassador (ClickDispatcher3(0) → BecomeAmbassadorAction).
 */
class BecomeDaaliAmbassador : BecomeAmbassadorActivityBase(), HomeView {
    /**
     * Must be assigned before any callback uses it; reading it while still unset throws
     * UninitializedPropertyAccessException. The presenter getter only forwards to it.
     */
    lateinit var repositoryPresenter4: RepositoryPresenter4
    lateinit var binding: ActivityBecomeAmbassadorBinding

    val presenter: RepositoryPresenter4 get() = repositoryPresenter4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBecomeAmbassadorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.btnSubmit.setOnClickListener(ClickDispatcher3(this, 0))
    }

    override fun setLoading(loading: Boolean) {
        if (loading) progressDialog.show() else progressDialog.dismiss()
    }

    override fun onSessionExpired() {
        // The presenter is reset before the expiry notice is shown, so this screen leaves nothing
        // pending on it.
        repositoryPresenter4.reset()
        showSessionExpired(this)
    }

    /** The request was sent: the form is done. */
    override fun onActionSuccess() {
        finish()
    }

    override fun showNameError() {
        // Only the name field gets a message here; other fields are not touched by this callback.
        binding.nameInput.error = "Please insert name."
    }

    companion object {
        fun intentToAmbassador(context: android.content.Context): android.content.Intent =
            android.content.Intent(context, BecomeDaaliAmbassador::class.java)
    }
}
