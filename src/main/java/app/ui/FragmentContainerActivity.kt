/*
 * Hosts a SearchFragment in the fragmentContainer of activity_view_details. It also provides a
 * factory for the intent that opens MainActivity on its "reward" tab.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import com.obroren.daali.R
import com.obroren.daali.ui.activity.MainActivity

/**
 * A plain container for the screens that the home tab opens on their own: the search (job 20).
 * It injects nothing itself; the hosted fragment gets its objects through this activity's
 * component.
 */
class FragmentContainerActivity : BaseActivity() {
    override fun inject() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_details)
        // After recreation, the fragment manager restores the SearchFragment it already holds;
        // replacing it again would start a fresh instance and lose its state.
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, SearchFragment()).commit()
    }

    object IntentFactory {
        /**
         * The reward wallet is MainActivity's fourth tab. points is the balance the caller shows
         * (-1.0 when it has none); the wallet loads its own.
         */
        fun createWalletIntent(context: Context, points: Double): Intent =
            MainActivity.Launcher.createIntent(context, "reward")
    }
}
