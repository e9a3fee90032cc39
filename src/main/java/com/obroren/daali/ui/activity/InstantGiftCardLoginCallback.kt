package com.obroren.daali.ui.activity

import app.common.handleReferral

/**
 * Result callback for [InstantGiftCardActivity]. On success, routes to MainActivity with the
 * instant gift card tab; on failure, navigates to AuthActivity.
 */
class InstantGiftCardLoginCallback(
    val activity: InstantGiftCardActivity,
) : (Boolean) -> Unit {
    override fun invoke(booleanValue: Boolean) {
        // Success always opens the "instant_gift_card" tab. finish() then drops this activity from
        // the back stack, so Back does not return here.
        if (booleanValue) {
            activity.startActivity(
                MainActivity.Launcher.createIntent(
                    activity,
                    "instant_gift_card",
                )
            )
            activity.finish()
        } else {
            // On failure the referral is handled before AuthActivity starts, and this activity is
            // closed.
            handleReferral(activity)
            activity.startActivity(AuthActivity.AuthActivityCompanion.createIntent(activity))
            activity.finish()
        }
    }
}
