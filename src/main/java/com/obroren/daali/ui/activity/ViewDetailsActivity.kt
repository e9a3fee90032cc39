/*
 * Shows one list screen picked by the integer "action" extra and then acts as the listener those
 * screens call back into. onCreate turns the code into a fragment through createFragment, which
 * copies selected extras into the fragment's arguments, and an unknown or missing code closes the
 * activity instead. Back requests from the fragments go through the back-press dispatcher, and the
 * other callbacks start the map, ambassador or main screen, or a nested instance of this same
 * activity. Injection runs once, while super.onCreate makes the context available, before the
 * layout and fragment are set up.
 */
package com.obroren.daali.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.callbacks2.ViewDetailsInjector
import app.common.showSessionExpired
import app.presenter.UserPresenter
import app.ui.BusinessListFragment
import app.ui.BusinessVoucherFragment
import app.ui.CampaignFragment
import app.ui.ExperienceListFragment
import app.ui.GiftVoucherListFragment
import app.ui.InstantGiftCardFragment
import app.ui.PurchasedHistoryFragment
import app.ui.SearchVoucherFragment
import app.ui.VoucherListFragment
import app.ui.view.BusinessListListener
import app.view.GiftDetailsListener
import app.views.CampaignListener
import com.obroren.daali.R
import views.GiftListener
import app.view.VoucherListListener

/**
 * The detail container (job 56): shows the list fragment of its `action` extra, passing on the
 * extras that fragment reads (`reward`, `is_goal_add`, `voucher_type`, `show_used`), and is the
 * host listener of those fragments.
 */
class ViewDetailsActivity : BaseActivity(), GiftDetailsListener, BusinessListListener,
    CampaignListener, GiftListener, VoucherListListener {
    /**
     * Nothing in this class assigns it, and reading it while it is still unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userPresenter: UserPresenter

    private var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    override fun inject() {
        // Any second call, from this listener or from another caller of inject, does nothing, so
        // the component injects into this activity at most once.
        if (!injected) {
            injected = true
            (generatedComponent() as ViewDetailsInjector).inject(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_details)
        // On recreation the FragmentManager restores the fragment it already holds, and adding one
        // here would stack a duplicate over it.
        if (savedInstanceState != null) return
        // With no "action" extra the default -1 matches no case, so the activity finishes without
        // showing anything; codes 4 and 8 end the same way.
        val fragment = createFragment(intent.getIntExtra("action", -1))
        if (fragment == null) {
            finish()
            return
        }
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit()
    }

    /** The fragment of each action code; null for a code no screen has. */
    private fun createFragment(action: Int): Fragment? {
        // Built once per call and used by only one of cases 0, 6 or 7. A missing "reward" extra is
        // stored as a null string under the same key.
        val reward = Bundle().apply { putString("reward", intent.getStringExtra("reward")) }
        return when (action) {
            0 -> BusinessVoucherFragment().apply { arguments = reward }
            // Cases 1 and 11 share one fragment class and differ only in the string given to its
            // factory.
            1 -> BusinessListFragment.Factory.create("businesses")
            2 -> CampaignFragment()
            3 -> InstantGiftCardFragment()
            // The intent key "is_goal_add" is stored under "is_add_goal". For example, extra
            // is_goal_add=true gives the fragment is_add_goal=true, and a missing extra gives
            // false.
            5 -> SearchVoucherFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("is_add_goal", intent.getBooleanExtra("is_goal_add", false))
                }
            }
            6 -> GiftVoucherListFragment().apply { arguments = reward }
            7 -> ExperienceListFragment().apply { arguments = reward }
            9 -> VoucherListFragment().apply {
                arguments = Bundle().apply {
                    // The voucher type travels as "param" and defaults to 1 when the caller leaves
                    // it out.
                    putInt("param", intent.getIntExtra("voucher_type", 1))
                    putBoolean("show_used", intent.getBooleanExtra("show_used", false))
                }
            }
            10 -> PurchasedHistoryFragment()
            11 -> BusinessListFragment.Factory.create("click_to_earn")
            else -> null
        }
    }

    override fun onSessionExpired() {
        showSessionExpired(this)
    }

    override fun onBackClick() {
        // All three back callbacks use the dispatcher, so any registered back callbacks run before
        // the default pop or finish.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onBackRequested() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun goBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    /** The empty list's ambassador button. */
    override fun onRetryClicked() {
        goToDaaliAmbassador()
    }

    /** The business list toolbar's map button (R.id.btnMap). */
    override fun onItemClicked(id: Int) {
        // Clicks with any other id do nothing.
        if (id == R.id.btnMap) startActivity(Intent(this, BusinessMapsActivity::class.java))
    }

    override fun goToDaaliAmbassador() {
        startActivity(Intent(this, BecomeDaaliAmbassador::class.java))
    }

    override fun openViewDetails(action: Int) {
        // Only "action" is passed on. For example, openViewDetails(9) opens VoucherListFragment
        // with voucher type 1 and show_used false.
        startActivity(Intent(this, ViewDetailsActivity::class.java).putExtra("action", action))
    }

    override fun onVoucherButtonClick() {
        startActivity(MainActivity.Launcher.createIntent(this, "offer"))
    }
}
