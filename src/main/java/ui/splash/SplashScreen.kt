/*
 * Applies splash theme attributes to an activity, then switches it to the post-splash theme if one
 * is set. setKeepVisibleCondition swaps in a new condition and hooks a pre-draw listener onto the
 * content view.
 */
package ui.splash

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import android.view.View

import bp.BalloonScreen

import com.obroren.daali.R

import ui.animation.JsonTokenHelper

open class SplashScreen(val activity: Activity) {
    var callback: SplashCondition = JsonTokenHelper()
    open fun applySplashTheme() {
        // One TypedValue is reused, so each lookup overwrites the last one, and only the result of
        // the post-splash lookup is acted on.
        val outTypedValue = TypedValue()
        val theme = activity.theme
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, outTypedValue, true)
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, outTypedValue, true)) {
            theme.getDrawable(outTypedValue.resourceId)
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, outTypedValue, true)
        applyPostSplashTheme(theme, outTypedValue)
    }

    open fun setKeepVisibleCondition(keepVisible: BalloonScreen) {
        callback = keepVisible
        val decorView = activity.findViewById<View>(android.R.id.content)
        decorView.viewTreeObserver.addOnPreDrawListener(PreDrawListener(this, decorView))
    }

    fun applyPostSplashTheme(theme: Resources.Theme, outTypedValue: TypedValue) {
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, outTypedValue, true)) {
            val themeId: Int = outTypedValue.resourceId
            // 0 is not a valid resource id, so in that case no theme is applied.
            if (themeId != 0) {
                activity.setTheme(themeId)
            }
        }
    }
}
