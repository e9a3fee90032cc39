package com.obroren.daali.ui.activity

import android.net.Uri
import app.common.handleReferral

/**
 * Result callback for [MainActivity]. On success, navigates to the target named by
 * `uri.lastPathSegment`; on failure, routes to AuthActivity.
 */
class MainDeepLinkCallback(
    val uri: Uri?,
    val activity: MainActivity,
) : (Boolean) -> Unit {
    override fun invoke(booleanValue: Boolean) {
        if (booleanValue) {
            // Success with a null uri or no path segment does nothing. Unlike the failure branch,
            // success never finishes the activity.
            uri?.lastPathSegment?.let { tab ->
                activity.navigateTo(tab, true)
            }
        } else {
            handleReferral(activity)
            activity.startActivity(AuthActivity.AuthActivityCompanion.createIntent(activity))
            activity.finish()
        }
    }
}
