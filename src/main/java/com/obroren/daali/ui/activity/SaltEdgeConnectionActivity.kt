/*
 * Hosts the bank provider list and opens the chosen bank's lead session URL in a custom tab.
 * ProvidersFragment is added once, and its ProvidersListener call, openLeadSession, is the only
 * work the activity does itself.
 */
package com.obroren.daali.ui.activity

import android.os.Bundle
import app.callbacks.ProvidersListener
import app.callbacks2.SaltEdgeActivityBase
import app.common.openCustomTab
import app.presenter.SaltEdgePresenter
import app.ui.ProvidersFragment
import com.obroren.daali.R

/**
 * Connect a bank through SaltEdge (job 54): hosts ProvidersFragment (the bank list) and opens the
 * lead session of the chosen bank; the bank returns to the app through the link_card link.
 */
class SaltEdgeConnectionActivity : SaltEdgeActivityBase(), ProvidersListener {
    lateinit var saltEdgePresenter: SaltEdgePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_salt_edge_connection)
        // Skipped after recreation, when the fragment manager restores the fragment by itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, ProvidersFragment()).commit()
        }
    }

    override fun openLeadSession(leadSessionUrl: String) {
        openCustomTab(this, leadSessionUrl)
    }
}
