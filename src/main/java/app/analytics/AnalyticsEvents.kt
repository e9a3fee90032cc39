/*
 * Turns app actions into Firebase Analytics events. Each method builds a fresh Bundle, fills it
 * with string parameters and logs it on FirebaseAnalytics.getInstance(context), so the object
 * keeps no state and calls may come in any order. The three item methods differ only in the
 * standard event name they hand to logItemEvent, which writes the same six item parameters. Null
 * arguments are stored as null Bundle entries rather than being left out.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's Firebase Analytics helpers that R8 had merged into one holder of static helpers. */
object AnalyticsEvents {

    /** Logs a screen view. */
    fun logScreenView(context: Context, screenClass: String, screenName: String) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        // getInstance is called on every log, so callers need only a Context and never hold a
        // FirebaseAnalytics themselves.
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    /** Logs [event] with one value. */
    fun logValueEvent(context: Context, event: String, value: String?) {
        val params = Bundle()
        // A null value is still put into the Bundle under VALUE, and the event is logged
        // regardless.
        params.putString(FirebaseAnalytics.Param.VALUE, value)
        FirebaseAnalytics.getInstance(context).logEvent(event, params)
    }

    /** Logs the login or sign-up event ("login" / "sign_up"). */
    fun logAuthEvent(context: Context, event: String) {
        val params = Bundle()
        // The event name doubles as the METHOD parameter, so logAuthEvent(ctx, "login") logs event
        // login with method login.
        params.putString(FirebaseAnalytics.Param.METHOD, event)
        FirebaseAnalytics.getInstance(context).logEvent(event, params)
    }

    /** Sets the analytics user id. */
    fun setUserId(context: Context, userId: String?) {
        FirebaseAnalytics.getInstance(context).setUserId(userId)
    }

    /** Logs a follow toggle ("1" follow, "0" unfollow) of a business or gift card. */
    fun logFollow(context: Context, itemId: String?, itemName: String?, category: String?, itemVariant: String?, follow: String) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category)
        params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, itemVariant)
        // follow is a custom key, not a Firebase Param constant, and the same text is also used as
        // the event name below.
        params.putString("follow", follow)
        FirebaseAnalytics.getInstance(context).logEvent("follow", params)
    }

    /** Logs a voucher or gift card added to the user's goals (wish list). */
    fun logAddToGoal(itemId: String?, itemName: String?, category: String?, itemVariant: String?, brand: String?, price: String?, context: Context) =
        logItemEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, itemId, itemName, category, itemVariant, brand, price, context)

    /** Logs the item a checkout screen opens with. */
    fun logViewItem(itemId: String?, itemName: String?, category: String?, itemVariant: String?, brand: String?, price: String?, context: Context) =
        logItemEvent(FirebaseAnalytics.Event.VIEW_ITEM, itemId, itemName, category, itemVariant, brand, price, context)

    /** Logs a buy of a gift card or deal. */
    fun logPurchase(itemId: String?, itemName: String?, category: String?, itemVariant: String?, brand: String?, price: String?, context: Context) =
        logItemEvent(FirebaseAnalytics.Event.PURCHASE, itemId, itemName, category, itemVariant, brand, price, context)

    /**
     * Shared by logAddToGoal, logViewItem and logPurchase; for example logPurchase("7", ...) logs
     * PURCHASE with ITEM_ID "7" and the other fields as given.
     */
    private fun logItemEvent(event: String, itemId: String?, itemName: String?, category: String?, itemVariant: String?, brand: String?, price: String?, context: Context) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category)
        params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, itemVariant)
        params.putString(FirebaseAnalytics.Param.ITEM_BRAND, brand)
        // Price goes in as the string received and is not parsed to a number.
        params.putString(FirebaseAnalytics.Param.PRICE, price)
        FirebaseAnalytics.getInstance(context).logEvent(event, params)
    }
}
