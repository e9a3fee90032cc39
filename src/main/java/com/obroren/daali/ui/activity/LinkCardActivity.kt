/*
 * Hosts a navigation graph in its layout and answers the CardLinkListener callbacks from its
 * fragments. Depending on the callback, it moves up in the graph, starts the account-linking
 * screen, or skips to MainActivity's home tab.
 */
package com.obroren.daali.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation
import app.base.BaseActivity
import app.callbacks2.LinkCardInjector
import com.obroren.daali.R
import listeners.CardLinkListener

/**
 * The link-a-bank-account prompt after the PIN when the user has no account (job 53):
 * CardMoreInfoFragment then CardLinkFragment on nav_link_card. OK starts linking (SaltEdge),
 * skip goes to MainActivity.
 */
class LinkCardActivity : BaseActivity(), CardLinkListener {
    private var injected = false

    /**
     * Injection runs when the activity's context becomes available, which is before setContentView
     * in onCreate.
     */
    init {
        addOnContextAvailableListener { inject() }
    }

    override fun inject() {
        // The flag makes sure the component injects this activity only once, however often
        // inject() is called.
        if (!injected) {
            injected = true
            (generatedComponent() as LinkCardInjector).inject(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_link_card)
    }

    /** CardMoreInfoFragment's OK has moved the graph on to CardLinkFragment. */
    fun onCardLinkShown() {
    }

    fun closeActivity() {
        finish()
    }

    override fun onCardLinkClick() {
        Navigation.findNavController(this, R.id.navGraphFragment).navigateUp()
    }

    override fun onCardLinkTapped() {
        startActivity(Intent(this, SaltEdgeConnectionActivity::class.java))
    }

    override fun onSkipLinkCard() {
        // The home screen is started before finish(), so this activity leaves the back stack.
        startActivity(MainActivity.createIntent(this, "home"))
        finish()
    }
}
