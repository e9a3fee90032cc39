/*
 * Hosts one fragment in fragmentContainer and answers its listener callbacks. Both back callbacks
 * go through the back dispatcher, the empty-list button opens BecomeDaaliAmbassador, and item
 * clicks are ignored.
 */
package com.obroren.daali.ui.activity

import android.content.Intent
import android.os.Bundle
import app.callbacks2.GiftCardsActivityBase
import app.common.showSessionExpired
import app.ui.InstantGiftCardFragment
import app.ui.view.BusinessListListener
import app.view.GiftDetailsListener
import com.obroren.daali.R

/**
 * The brand gift cards list on its own screen: hosts InstantGiftCardFragment (job 30). Nothing in
 * the tree starts it (ViewDetailsActivity action 3 shows the same list); DI gives it only its
 * progress dialog.
 */
class GiftCardsActivity : GiftCardsActivityBase(), GiftDetailsListener, BusinessListListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_cards)
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing one, and replacing it again would discard its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, InstantGiftCardFragment()).commit()
        }
    }

    /**
     * Only shows the expired-session prompt, since there is no presenter here to reset.
     */
    override fun onSessionExpired() {
        showSessionExpired(this)
    }

    override fun onBackClick() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onBackRequested() {
        onBackPressedDispatcher.onBackPressed()
    }

    /** The empty list's ambassador button. */
    override fun onRetryClicked() {
        startActivity(Intent(this, BecomeDaaliAmbassador::class.java))
    }

    override fun onItemClicked(id: Int) {
    }
}
