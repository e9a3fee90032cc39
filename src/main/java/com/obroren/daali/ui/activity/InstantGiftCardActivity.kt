/*
 * Wraps InstantGiftDetailsFragment and takes over back handling. The card id from this activity's
 * intent is passed to the fragment under the same key. When this activity is the root of its task,
 * back asks userPresenter whether any user is stored and lets InstantGiftCardLoginCallback decide
 * where to go. Otherwise back just finishes.
 */
package com.obroren.daali.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.callbacks2.InstantGiftCardActivityBase
import app.common.showSessionExpired
import app.presenter.UserPresenter
import app.ui.InstantGiftDetailsFragment
import app.view.GiftDetailsListener
import com.obroren.daali.R

/**
 * Buy an instant gift card (job 31), started with the card id (from home, search, the card list
 * or a notification): hosts InstantGiftDetailsFragment. Opened on its own (a notification), back
 * checks the session and goes to the instant gift cards tab (InstantGiftCardLoginCallback).
 */
class InstantGiftCardActivity : InstantGiftCardActivityBase(), GiftDetailsListener {
    lateinit var userPresenter: UserPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instant_gift_card)
        // Runs only on a fresh start, because after recreation the restored fragment already has
        // its arguments.
        if (savedInstanceState == null) {
            val fragment = InstantGiftDetailsFragment().apply {
                // A missing extra is passed on as a null string.
                arguments = Bundle().apply { putString(EXTRA_GIFT_CARD_ID, intent.getStringExtra(EXTRA_GIFT_CARD_ID)) }
            }
            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit()
        }
        // Registered with this activity as lifecycle owner, so it is removed automatically when
        // the activity is destroyed. Because it is enabled from the start, it replaces the default
        // back behaviour.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isTaskRoot) userPresenter.checkHasUsers(InstantGiftCardLoginCallback(this@InstantGiftCardActivity)) else finish()
            }
        })
    }

    override fun onSessionExpired() {
        userPresenter.reset()
        showSessionExpired(this)
    }

    object IntentFactory {
        /**
         * create is the same call. Both put the id under EXTRA_GIFT_CARD_ID, the key onCreate
         * reads.
         */
        fun createIntent(context: Context, giftCardId: String?): Intent =
            Intent(context, InstantGiftCardActivity::class.java).putExtra(EXTRA_GIFT_CARD_ID, giftCardId)

        fun create(context: Context, giftCardId: String?): Intent = createIntent(context, giftCardId)
    }

    companion object {
        const val EXTRA_GIFT_CARD_ID = "giftCardId"
    }
}
