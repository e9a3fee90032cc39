/*
 * Builds its own ProfileRepositoryHolder from the application's component instead of being
 * injected. It then either sends the logout request or, when offline, goes straight to
 * navigateToAuth. navigateToAuth resets the holder, opens the sign-in screen in a new cleared task
 * and finishes, so no earlier screen stays reachable.
 */
package com.obroren.daali.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.di.BaseApplication
import app.presenter.LogoutLambda
import app.presenter.ProfileRepositoryHolder
import app.util.NetworkUtils
import views.CampaignListPresenter

/**
 * Log out (job 8), opened by the Settings logout confirmation in a cleared task: PUT Auth/logout
 * (LogoutLambda), then the saved user is cleared and AuthActivity opens, whatever the answer.
 */
class LogoutActivity : AppCompatActivity(), CampaignListPresenter {
    private lateinit var holder: ProfileRepositoryHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = (application as BaseApplication).appComponent
        // Both data sources are set before queryUserName or reset can use them.
        holder = ProfileRepositoryHolder(this, appComponent.authServiceProvider.get()).apply {
            userDataSource = appComponent.dataStoreProvider.get()
            rewardDataSource = appComponent.daoProvider.get()
        }
        if (NetworkUtils.isNetworkAvailable(this)) {
            holder.userDataSource.queryUserName(LogoutLambda(holder))
        } else {
            navigateToAuth()
        }
    }

    /**
     * Shows no progress, since this screen never sets a layout.
     */
    override fun setLoading(loading: Boolean) {
    }

    /** Offline this screen goes straight to the login, as onCreate does. */
    override fun onNoInternet() {
        navigateToAuth()
    }

    override fun navigateToAuth() {
        holder.reset()
        startActivity(
            AuthActivity.intentFor(this).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }
}
