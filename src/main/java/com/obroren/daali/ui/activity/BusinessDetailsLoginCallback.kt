/*
 * Sends BusinessDetailsActivity onward once a Boolean result arrives. True either opens
 * MainActivity on a tab or fetches rewards here. False opens AuthActivity.
 */
package com.obroren.daali.ui.activity

import app.common.handleReferral

/**
 * Result callback for [BusinessDetailsActivity]. On success, routes to MainActivity with the
 * business tab or fetches rewards; on failure, navigates to AuthActivity.
 */
class BusinessDetailsLoginCallback(
    val activity: BusinessDetailsActivity,
) : (Boolean) -> Unit {
    override fun invoke(booleanValue: Boolean) {
        if (booleanValue) {
            // A null, empty, "business" or "click_to_earn" businessId opens MainActivity. Any
            // other id stays on this screen and fetches rewards, with no finish call.
            if (activity.businessId.isNullOrEmpty() || activity.businessId == "business"
                || activity.businessId == "click_to_earn"
            ) {
                // A null or empty id becomes "business". "click_to_earn" is passed through
                // unchanged.
                activity.startActivity(
                    MainActivity.Launcher.createIntent(
                        activity,
                        activity.businessId.let { if (it.isNullOrEmpty()) "business" else it },
                    )
                )
                activity.finish()
            } else {
                activity.fetchRewardsAtLocation()
            }
        } else {
            handleReferral(activity)
            activity.startActivity(AuthActivity.AuthActivityCompanion.createIntent(activity))
            activity.finish()
        }
    }
}
