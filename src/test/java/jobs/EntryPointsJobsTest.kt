/*
 * Checks the ways into the app other than the launcher. These are web links resolved through the
 * manifest's intent filters, a survey action passed to the main screen, the invite screen's share
 * mode, and the feedback mail sent after a low rating. link() picks the target activity as the
 * system would, so a test fails if a URL stops mapping to the expected screen. Signed-in tests
 * then launch that activity and check its fragments or the next started intent, while the test
 * with no user expects a hand-off to login.
 */
package jobs

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.CongratulationsDialog
import app.dialogs.FeedbackDialog
import app.dialogs.ReviewUsDialog
import app.ui.CardTransactionsFragment
import app.ui.FeedbackFragment
import app.ui.VoucherListFragment2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obroren.daali.R
import com.obroren.daali.ui.activity.AuthActivity
import com.obroren.daali.ui.activity.BusinessDetailsActivity
import com.obroren.daali.ui.activity.InviteFriendActivity
import com.obroren.daali.ui.activity.MainActivity
import com.obroren.daali.ui.activity.SurveyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers

/** Jobs 12, 18, 41, 44, 55: the ways in other than the main path.
 * 12 mainDeepLinkOpensTheTabItNames, 18 businessDeepLinkOpensClickToEarnDetailsAndBackGoesHome,
 * 41 surveyActionOpensTheSurveyDirectly, 44 inviteWithShareAsksForTheShareLink,
 * 55 lowRatingAfterAClaimSendsFeedbackByMail; 12 and 18 without a user: deepLinksWithoutAUserOpenLogin. */
@RunWith(RobolectricTestRunner::class)
class EntryPointsJobsTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The ACTION_VIEW intent for [url], sent to the screen the manifest's intent filters pick. */
    private fun link(url: String): Intent {
        // BROWSABLE is the category web links carry, so only filters that accept it match.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
        // With flags 0 this resolves against the manifest's filters and fails when no screen takes
        // the URL.
        val target = app.packageManager.resolveActivity(intent, 0) ?: error("no screen takes $url")
        // An explicit component keeps the launch on the screen that matched.
        return intent.setComponent(ComponentName(app, target.activityInfo.name))
    }

    private fun mainReady() {
        // Remote config defaults and the location grant are set before the main screen starts.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("setting_page_action" to """{"dailySpin":true}"""))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** Robolectric gives an activity a context of no display; the details screen reads its display. */
    private fun onDisplay(activity: android.app.Activity) = ReflectionHelpers.setField(activity.baseContext, "mContextType",
        ReflectionHelpers.getStaticField<Int>(activity.baseContext.javaClass, "CONTEXT_TYPE_ACTIVITY"))

    @Test
    fun mainDeepLinkOpensTheTabItNames() {
        signedIn()
        mainReady()
        val intent = link("https://app.company.example/app/offer")
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        val main = launch(MainActivity::class.java, intent)
        waitUntil("the offers tab shows") { main.shownFragments.any { it is VoucherListFragment2 } }
        // The pending transactions stay in pending mode when the bar moves to their tab.
        val pending = launch(MainActivity::class.java, link("https://app.company.example/app/pending_transactions"))
        waitUntil("the cards tab shows") { pending.shownFragments.any { it is CardTransactionsFragment && it.view != null } }
        // The cards fragment must be in pending mode, not merely selected.
        assertTrue(pending.shownFragments.filterIsInstance<CardTransactionsFragment>().single().showPendingTransactions)
    }

    @Test
    fun businessDeepLinkOpensClickToEarnDetailsAndBackGoesHome() {
        signedIn()
        val intent = link("https://app.company.example/click_to_earn/103")
        assertEquals(BusinessDetailsActivity::class.java.name, intent.component?.className)
        val bd = launch(BusinessDetailsActivity::class.java, intent)
        onDisplay(bd)
        waitUntil("details loaded") { bd.businessData?.details != null }
        assertEquals("103", bd.businessId)
        // Only the click-to-earn path is checked here: it loads the details without any branches.
        assertTrue(bd.businessData!!.branchList.isEmpty()) // click-to-earn mode loads details and coupons only
        assertEquals(View.VISIBLE, bd.view<View>(R.id.btnVisit).visibility)
        // Back from a link-opened details screen starts the main screen on its home action rather
        // than just closing.
        bd.onBackPressedDispatcher.onBackPressed()
        val next = started(bd)
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals("home", next.getStringExtra("action"))
    }

    @Test
    fun deepLinksWithoutAUserOpenLogin() {
        // One main-screen link and one business link, each opened with no user signed in. Each
        // screen must start login and finish itself.
        for (url in listOf("https://app.company.example/app/offer", "https://app.company.example/business/101")) {
            val screen = follow<android.app.Activity>(link(url))
            assertEquals(AuthActivity::class.java.name, started(screen).component?.className)
            assertTrue(screen.isFinishing)
        }
    }

    @Test
    fun surveyActionOpensTheSurveyDirectly() {
        signedIn()
        mainReady()
        val main = launch(MainActivity::class.java, MainActivity.createIntent(app, "survey").putExtra("associatedId", "s2"))
        var next = started(main)
        // Intents without a component are the permission requests the main screen makes first. The
        // loop skips them until the explicit intent for the survey screen.
        while (next.component == null) next = started(main) // the system's permission prompts
        assertEquals("s2", next.getStringExtra("surveyId"))
        // The survey screen is started from that intent and must load the questions of survey s2.
        val survey = follow<SurveyActivity>(next)
        waitUntil("the survey's questions show") { survey.shownFragments.any { it is FeedbackFragment && it.questions.isNotEmpty() } }
    }

    /** The share sheet opens once Firebase's short-link service answers; Robolectric has no Google Play
     * services, so the test stops at the app's request for the refer link's short link. */
    @Test
    fun inviteWithShareAsksForTheShareLink() {
        signedIn()
        val invite = launch(InviteFriendActivity::class.java, Intent(app, InviteFriendActivity::class.java).putExtra("is_share", true))
        waitUntil("the refer code shows") { invite.view<TextView>(R.id.txtReferCode).text.toString() == "DL100" }
        waitUntil("the share link is requested") {
            // The request shows up only as a Play services log line naming the dynamic links API.
            ShadowLog.getLogsForTag("GoogleApiManager").any { it.msg.contains("firebase.dynamiclinks") }
        }
    }

    @Test
    fun lowRatingAfterAClaimSendsFeedbackByMail() {
        val u = signedIn()
        backend.state.book(u, 30.0, "Lunch", "purchase", "standard", credit = true, businessId = "101", spent = 30.0)
        // A mail compose activity is registered with an ACTION_SEND text/plain filter, so the
        // feedback send has a target. Its package is checked below.
        val gmail = ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(gmail)
        shadowOf(app.packageManager).addIntentFilterForActivity(gmail, IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("text/plain") })
        val bd = launch(BusinessDetailsActivity::class.java, BusinessDetailsActivity.IntentFactory.createIntent(app, "101", true, false))
        onDisplay(bd)
        waitUntil("details loaded") { bd.businessData?.details != null }
        val offers = bd.view<RecyclerView>(R.id.rvOfferMilestoneList)
        // The same exact measure and layout as the row helper in the business tests, so the first
        // offer's view holder exists.
        offers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        offers.layout(0, 0, 1080, 4000)
        offers.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.txtClaimCashBack).performClick()
        waitUntil("the claim is congratulated") { ShadowDialog.getLatestDialog() is CongratulationsDialog }
        assertTrue(u.vouchers.any { it.get("redeem_type").asString == "cashback" })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        waitUntil("the rating prompt shows") { ShadowDialog.getLatestDialog() is ReviewUsDialog }
        // Answering no to the rating prompt leads to the feedback form instead of a store review.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNo).performClick()
        waitUntil("the feedback form shows") { ShadowDialog.getLatestDialog() is FeedbackDialog }
        val form = ShadowDialog.getLatestDialog()
        form.findViewById<EditText>(R.id.edtFeedback).setText("More vegan options")
        form.findViewById<View>(R.id.btnSend).performClick()
        val mail = started(bd)
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("com.google.android.gm", mail.`package`)
        // The typed feedback is sent as the mail's text.
        assertEquals("More vegan options", mail.getStringExtra(Intent.EXTRA_TEXT))
        // The "is_review" preference records that the rating prompt was answered.
        assertTrue(app.getSharedPreferences("DaaliPrefs", 0).getBoolean("is_review", false))
    }
}
