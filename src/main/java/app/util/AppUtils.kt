/*
 * Gathers shared UI and device helpers in one object: routing a numeric screen code to an Intent,
 * building a Firebase short link, alert dialogs, height and bounce animations, a date check,
 * ANDROID_ID lookup and a Play Store intent. Dialog buttons reach a BackPressedCallback through
 * the small listener classes, which call the callback and then dismiss the dialog. The long tail
 * of one-line functions are other names that forward to these helpers or to app.support.AppUtils,
 * so changing a helper changes every name that forwards to it. The object holds no fields.
 */
package app.util

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.Transformation
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.callbacks.BackPressedCallback
import app.callbacks.LinkCallback
import app.common.parseUtcDate
import app.common.IOS_BUNDLE_ID
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import app.support.AppUtils.Companion.gone
import app.support.AppUtils.Companion.show
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.obroren.daali.ui.activity.BusinessDetailsActivity
import com.obroren.daali.ui.activity.ContactUsActivity
import com.obroren.daali.ui.activity.InquiryReplyActivity
import com.obroren.daali.ui.activity.InstantGiftCardActivity
import com.obroren.daali.ui.activity.MainActivity
import com.obroren.daali.ui.activity.NotificationActivity
import com.obroren.daali.ui.activity.SurveyActivity
import java.util.Date

object AppUtils {

    /**
     * Builds a 13-character string, because 0..12 runs thirteen times. Each character comes from
     * flooring Math.random() times 62, which gives an index from 0 to 61 into the digits and both
     * letter cases.
     */
    fun randomString(): String {
        val characters = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val charactersLength = characters.length
        var randomString = ""
        for (i in 0..12) {
            randomString += characters[Math.floor(Math.random() * (charactersLength)).toInt()]
        }
        return randomString
    }

    /**
     * Maps a screen code, plus an optional key, to the Intent that opens it. Codes that take a key
     * fall back to a MainActivity section or NotificationActivity when the key is null or empty.
     * Codes 4 and 5 share the reward section, and 2 and 11 both open business details when a key
     * is given. Any code not listed, 9 included, yields the Play Store intent. For example, screen
     * 16 with key abc gives BusinessDetailsActivity with its last flag true, and screen 16 without
     * a key gives MainActivity on click_to_earn.
     */
    fun getDeepLinkIntent(ctx: ContextWrapper, screen: Int, key: String?): Intent? {
        return when (screen) {
            /*Notifications*/
            1 -> {
                Intent(ctx, NotificationActivity::class.java)
            }
            /*Offer Details*/
            2 -> {
                if (key.isNullOrEmpty()) {
                    MainActivity.Launcher.createIntent(ctx, "home")
                } else {
                    BusinessDetailsActivity.IntentFactory.createIntent(ctx, key, false, false)
                }
            }
            /*Transactions*/
            3 -> {
                MainActivity.Launcher.createIntent(ctx, "transactions")
            }
            /*Rewards*/
            4, 5 -> {
                MainActivity.Launcher.createIntent(ctx, "reward")
            }
            /*Settings*/
            6 -> {
                MainActivity.Launcher.createIntent(ctx, "account")
            }
            /*My Tickets*/
            7 -> {
                if (key.isNullOrEmpty()) {
                    Intent(ctx, ContactUsActivity::class.java).putExtra("view", "my_tickets")
                }else{
                    InquiryReplyActivity.IntentFactory.createIntent(ctx, key)
                }
            }
            /*Survey*/
            8 -> {
                if (!key.isNullOrEmpty()){
                    Intent(ctx, SurveyActivity::class.java).putExtra("surveyId",key)
                }else{
                    Intent(ctx, NotificationActivity::class.java)
                }
            }
            /*Instant Gift Card*/
            10 -> {
                if (key.isNullOrEmpty()) {
                    MainActivity.Launcher.createIntent(ctx, "instant_gift_card")
                } else {
                    InstantGiftCardActivity.IntentFactory.createIntent(ctx, key)
                }
            }
            /*Offer Details*/
            11 -> {
                if (key.isNullOrEmpty()) {
                    MainActivity.Launcher.createIntent(ctx, "business")
                } else {
                    BusinessDetailsActivity.IntentFactory.createIntent(ctx, key, false, false)
                }
            }
            /*Most Popular*/
            12 -> {
                MainActivity.Launcher.createIntent(ctx, "most_popular")
            }
            /*Experience*/
            13 -> {
                MainActivity.Launcher.createIntent(ctx, "experience")
            }
            /*Campaign*/
            14 -> {
                MainActivity.Launcher.createIntent(ctx, "campaign")
            }
            /*Open Link in browser*/
            15 -> {
                if (!key.isNullOrEmpty()) {
                    // The key is parsed as a full URL and opened with a plain ACTION_VIEW intent,
                    // so the system chooses the app that handles it.
                    val uri = Uri.parse(key)
                    val builder = uri.buildUpon()
                    Intent(Intent.ACTION_VIEW).setData(builder!!.build())
                } else {
                    Intent(ctx, NotificationActivity::class.java)
                }
            }
            /*Click To Earn*/
            16 -> {
                if (key.isNullOrEmpty()) {
                    MainActivity.Launcher.createIntent(ctx, "click_to_earn")
                } else {
                    BusinessDetailsActivity.IntentFactory.createIntent(ctx, key, false, true)
                }
            }
            /*Pending Transactions*/
            17 -> {
                MainActivity.Launcher.createIntent(ctx, "pending_transactions")
            }
            else -> {
                createPlayStoreIntent()
            }
        }
    }

    /**
     * Builds a short link for the card URL and reports it to bCallback. Failures report an empty
     * result to bCallback instead.
     */
    fun createShortLink(bCallback: LinkCallback) {

        // The builder is filled inside also, and buildShortDynamicLink then starts the request, so
        // bCallback is called after this function has returned.
        val shortLinkTask = FirebaseDynamicLinks.getInstance().createDynamicLink().also { b ->
            val link = Uri.parse("https://app.shop.example/link_card")
            b.setLink(link)
            b.setDomainUriPrefix("https://app.shop.example")
            b.setAndroidParameters(DynamicLink.AndroidParameters.Builder().apply(AndroidParametersInitializer).build())
            b.setIosParameters(DynamicLink.IosParameters.Builder(IOS_BUNDLE_ID).apply(IosParametersInitializer).build())
        }
        .buildShortDynamicLink()

        // Both listeners run on the main thread, so the callback may touch views. On success the
        // short link's string form is passed on, and it reads null if the link is missing.
        shortLinkTask.addOnSuccessListener(
            TaskExecutors.MAIN_THREAD,
            OnSuccessListener<ShortDynamicLink> { g ->
                    val shortLink: Uri? = g.shortLink
                    val flowchartLink: Uri? = g.previewLink
                    bCallback.onLinkCreated(shortLink.toString())
                }
        )

        shortLinkTask.addOnFailureListener(
            TaskExecutors.MAIN_THREAD,
            OnFailureListener { bCallback.onResult("") }
        )


    }

    /**
     * Takes the dialog title and body from two Firebase Remote Config keys, so the text can change
     * without a release. Yes forwards to oDialogCallback.onPositive and No to onNegative through a
     * wrapping callback, and either button dismisses the dialog.
     */
    fun showOldTransactionDialog(context: Context, oDialogCallback: BackPressedCallback?) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val title = remoteConfig.getString("Is_this_3_days_old_transaction")
        val body = remoteConfig.getString("Is_this_3_days_old_transaction_body")
        val backPressedCallback: BackPressedCallback = object : BackPressedCallback {
            override fun onNegative() {
                oDialogCallback!!.onNegative()
            }

            override fun onPositive() {
                oDialogCallback!!.onPositive()
            }
        }
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(body)
        builder.setPositiveButton("Yes", DialogViewPositiveListener(backPressedCallback))
        builder.setNegativeButton("No", DialogCancelListener(backPressedCallback))
        builder.create().show()
    }

    // Animates the view's height from its measured height down to zero, then hides it.
    fun expandView(v: View) {
        // Uses the height the view already measured, so the view must have been laid out; an
        // unmeasured view has height 0 and a zero duration.
        val targetHeight = v.measuredHeight

        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // On the last frame the view is hidden rather than left at height 0; its layout
                // height stays 0 until collapseView sets it again.
                if (interpolatedTime == 1f) gone(v) else {
                    val pam = v.layoutParams
                    pam.height = targetHeight - (targetHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        // The duration is one millisecond per dp: a 300 px view at density 2.0 animates for 150
        // ms.
        a.duration = (targetHeight / v.context.resources.displayMetrics.density).toLong()
        v.startAnimation(a)

    }

    // Shows the view and animates its height from zero up to wrap content.
    fun collapseView(v: View) {
        // Measures the wrapped height first, then sets the height to 0 before showing the view, so
        // it does not flash at full size.
        v.measure(-1, LinearLayout.LayoutParams.WRAP_CONTENT)
        val measuredHeight = v.measuredHeight
        v.layoutParams.height = 0
        show(v)
        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                val pam = v.layoutParams
                // The last frame sets WRAP_CONTENT instead of the measured number, so the view can
                // still follow later content changes. Midway, at 0.5, a 200 px measured height
                // gives 100 px.
                pam.height = if (interpolatedTime == 1f) LinearLayout.LayoutParams.WRAP_CONTENT else (measuredHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        // Same timing rule as expandView: a 240 px height at density 3.0 runs for 80 ms.
        a.duration = (measuredHeight / v.context.resources.displayMetrics.density).toLong()
        v.startAnimation(a)
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String? {
        // Reads Settings.Secure.ANDROID_ID, a per-device hex string that may be null; on Android 8
        // and later it also differs per app signing key and per user.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /** The favourite toggles' animation: the bounce below. */
    @JvmStatic
    fun createToggleAnimation(): Animation = createBounceAnimation()

    /** A check change fades the button in over 300 ms. */
    @JvmStatic
    fun fadeAnimation(): Animation = AlphaAnimation(0.3f, 1f).apply { duration = 300 }

    fun createBounceAnimation(): ScaleAnimation {
        // Scales both axes from 70% to full size around a point 70% across and 70% down the view,
        // over 500 ms; the BounceInterpolator makes the size rebound as it reaches full scale.
        val springAnim = ScaleAnimation(0.7f, 1f, 0.7f, 1f, Animation.RELATIVE_TO_SELF, 0.7f, Animation.RELATIVE_TO_SELF, 0.7f)
        springAnim.duration = 500
        val bounceInterpolator = BounceInterpolator()
        springAnim.interpolator = bounceInterpolator
        return springAnim
    }

    /**
     * Returns true once the current time is past the instant parsed from strDate with the
     * yyyy-MM-dd pattern; no day count is applied. Null or empty input returns false without
     * parsing, and parse errors are left to parseUtcDate.
     */
    fun isOlderThanThreeDays(strDate: String?): Boolean {
        if (strDate.isNullOrEmpty()) return false
        val cal: Date = strDate.parseUtcDate("yyyy-MM-dd")
        val currentDate = Date()
        return currentDate.after(cal)
    }

    fun createPlayStoreIntent(): Intent? {
        // Opens the store details page with the id query parameter, and setPackage limits
        // resolution to the Play Store app. The app is not checked for here, so a caller that
        // starts this intent on a device without the store gets ActivityNotFoundException.
        val uri = Uri.parse("https://play.google.com/store/apps/details").buildUpon().appendQueryParameter("id", "YOUR_PLAY_STORE_APP_ID")
        return (Intent(Intent.ACTION_VIEW).setData(uri.build())).setPackage("com.android.vending")
    }

    fun rotateView(v: AppCompatImageView, degree: Float) {
        // rotation sets an absolute angle, not an added one, so repeating the same degree leaves
        // the view as it is.
        v.animate().rotation(degree)
    }

    fun showOkDialog(context: Context, body: String) {
        val builder = AlertDialog.Builder(context)
        // The title is left empty so only the message shows; the dialog can still be closed with
        // back or an outside tap.
        builder.setTitle("")
        builder.setMessage(body)
        builder.setPositiveButton("OK", OkDialogClickListener())
        builder.create().show()

    }

    fun showCallbackDialog(context: Context, title: String?, body: String?, callback: BackPressedCallback) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(body)
        // Because the dialog is not cancelable, back and outside taps are ignored, and OK, which
        // calls onPositive and then dismisses, is the only way out.
        builder.setCancelable(false)
        builder.setPositiveButton("OK", DialogViewOkListener(callback))
        builder.create().show()
    }

    fun showConfirmDialog(context: Context, title: String?, body: String, callback: BackPressedCallback) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(body)
        // OK calls onPositive and Cancel calls onNegative; closing with back or an outside tap
        // calls neither, because no cancel listener is set.
        builder.setPositiveButton("OK", DialogViewPositiveListener(callback))
        builder.setNegativeButton("Cancel", DialogViewNegativeListener(callback))
        builder.create().show()
    }

    fun showToast(context: Context, msg: String){
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    // The same helpers under the names other callers use.
    fun showMessage(context: Context, msg: String) = showToast(context, msg)
    fun showSnackMessage(context: Context, msg: String) = showToast(context, msg)
    fun showError(context: Context, msg: String) = showToast(context, msg)
    fun showAlert(context: Context, body: String) = showOkDialog(context, body)
    fun showErrorAlert(context: Context, body: String) = showOkDialog(context, body)
    fun showDialog(context: Context, title: String?, body: String?, callback: BackPressedCallback) =
        showCallbackDialog(context, title, body, callback)
    fun rotate(v: AppCompatImageView, degree: Float) = rotateView(v, degree)
    fun expand(v: View) = expandView(v)
    fun collapse(v: View) = collapseView(v)
    fun appUpdateIntent(): Intent? = createPlayStoreIntent()
    /** MainFragment's name: whether now is past the popup's expire date. */
    fun isExpired(strDate: String?): Boolean = isOlderThanThreeDays(strDate)
    fun createIntent(ctx: ContextWrapper, screen: Int, key: String?): Intent? = getDeepLinkIntent(ctx, screen, key)

    /** The device id that goes, encrypted, into the device_id header of session calls. */
    fun getDeviceId(context: Context): String? = getAndroidId(context)

    /** The system settings screen. */
    fun getSettingsIntent(): Intent = Intent(Settings.ACTION_SETTINGS)
    /**
     * Each of these, getLocation and getLocationString below included, returns the same ANDROID_ID
     * value as getAndroidId.
     */
    fun getToken(context: Context): String? = getAndroidId(context)
    fun getAuthToken(context: Context): String? = getAndroidId(context)
    fun getAccessToken(context: Context): String? = getAndroidId(context)
    fun getUserToken(context: Context): String? = getAndroidId(context)
    fun getDeviceToken(context: Context): String? = getAndroidId(context)
    fun getStoredToken(context: Context): String? = getAndroidId(context)
    fun getSessionToken(context: Context): String? = getAndroidId(context)
    fun getAppDownloadId(context: Context): String? = getAndroidId(context)
    fun getAppId(context: Context): String? = getAndroidId(context)
    fun getSavedUserId(context: Context): String? = getAndroidId(context)
    fun getCountryCode(context: Context): String? = getAndroidId(context)
    fun getUserKey(context: Context): String? = getAndroidId(context)
    fun getUserId(context: Context): String? = getAndroidId(context)
    /** The signed-in user's id as the login/settings screens store it (app_user_id). */
    fun getUserId(): String = prefs.AppPrefs.preferences?.getString("app_user_id", "") ?: ""
    fun getLocation(context: Context): String? = getAndroidId(context)
    fun getLocationString(context: Context): String? = getLocation(context)

    // The view helpers of app.support, for callers that reach them through this object.
    fun show(view: View) = app.support.AppUtils.show(view)
    fun gone(view: View) = app.support.AppUtils.gone(view)
    fun setVisible(view: View, visible: Boolean) = app.support.AppUtils.setVisible(view, visible)
    fun setBorderBackground(count: Int, container: android.widget.FrameLayout) =
        app.support.AppUtils.setBorderBackground(count, container)
}
