/*
 * Exercises the earning screens: the lucky wheel's ad spin and gift-card spin, and the daily
 * reminder chain of time picker, alarm, boot receiver, broadcast receiver and worker. It also
 * covers the survey and balloon rewards, the earn wall, referral claims and the ambassador form.
 * Tests sign a user in, act on a screen, then check the user's balance, records or reminder in
 * backend.state. They also read Robolectric's shadows of the alarm, notification and package
 * managers and of dialogs. The reminder time is kept in the "DaaliPrefs" preferences under
 * "alarm_schedule", which several tests write before firing a receiver or the worker. dialogText
 * lets a wait match a dialog's visible wording.
 */
package jobs

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.ui.BalloonOfferFragment
import backend.User
import app.ui.DailySpinFragment
import app.ui.DailySpinFragment2
import app.ui.FeedbackFragment
import app.ui.SurveyCompleteFragment
import com.obroren.daali.R
import com.obroren.daali.services.DaaliBootReceiver
import com.obroren.daali.services.NotificationReceiver
import com.obroren.daali.services.ScheduledWorker
import com.tapr.sdk.TapResearch
import com.obroren.daali.ui.activity.BecomeDaaliAmbassador
import com.obroren.daali.ui.activity.InviteFriendActivity
import com.obroren.daali.ui.activity.LuckyWheelActivity
import com.obroren.daali.ui.activity.SurveyActivity
import com.obroren.daali.ui.activity.TapjoyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTimePickerDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Executor

/** Jobs 36-45: lucky wheel, spin reminder (alarm, receivers, worker), surveys, balloon, earn wall, invites, ambassador. */
@RunWith(RobolectricTestRunner::class)
class EarningJobsTest : AppTest() {

    private val app: Context get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads the shadow of the current application's alarm manager.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    /**
     * Mode 0 is MODE_PRIVATE; these are the preferences the reminder code reads and writes.
     */
    private fun prefs() = app.getSharedPreferences("DaaliPrefs", 0)

    /** The texts of the dialog on screen. */
    private fun dialogText(): String {
        // Walks the view tree depth first. Buttons and edit fields are TextView subclasses, so
        // their text is collected too.
        fun texts(v: View): List<CharSequence> = when (v) {
            is TextView -> listOf(v.text)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Gives an empty string when no dialog is showing, so a contains() check inside a wait
        // stays false until the dialog is up.
        return ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { texts(it).joinToString(" ") } ?: ""
    }

    /**
     * Waits for the view model's spin details so the tests' clicks act on a loaded screen.
     */
    private fun wheel(): LuckyWheelActivity = launch(LuckyWheelActivity::class.java).also { a ->
        waitUntil("the spin details arrive") { a.viewModel.spinDetails.value != null }
    }

    @Test
    fun dailySpinAfterTheAdCreditsThePoints() {
        val u = signedIn()
        val wheel = wheel()
        assertTrue(wheel.shownFragments.any { it is DailySpinFragment })
        wheel.click(R.id.btnGoogleAdSpin)
        // One ad spin credits 10 points.
        waitUntil("the spin is credited") { u.standard == 10.0 }
        // transactions.first() is the spin's record, typed lucky_spin.
        assertEquals("lucky_spin", u.transactions.first().get("type").asString)
        waitUntil("the win dialog shows") { dialogText().contains("You won 10 points") }
        // Closing it asks again: today's spin is used, the countdown to the next one shows.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk)!!.performClick()
        waitUntil("the countdown shows") { wheel.view<TextView>(R.id.txtGoogleAdComeback).run { visibility == View.VISIBLE && text.isNotEmpty() } }
        // The spin button stays disabled while the countdown runs.
        assertEquals(false, wheel.view<View>(R.id.btnGoogleAdSpin).isEnabled)
        // Closing a wheel screen releases the receiver it registered.
        fun receivers() = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.count { it.broadcastReceiver is NotificationReceiver }
        // Counted while the first wheel is still open, so the count includes its receiver. A
        // second wheel built and destroyed must leave the count unchanged.
        val open = receivers()
        val closed = Robolectric.buildActivity(LuckyWheelActivity::class.java).setup()
        waitUntil("the spin details arrive") { closed.get().viewModel.spinDetails.value != null }
        // Pause, stop and destroy run in lifecycle order, so a receiver released in any of those
        // callbacks is covered.
        closed.pause().stop().destroy()
        assertEquals(open, receivers())
    }

    @Test
    fun giftCardWheelClaimsTheServerChosenSlot() {
        val u = signedIn()
        val wheel = wheel()
        wheel.click(R.id.btnGiftCard)
        waitUntil("the gift-card wheel shows") { wheel.shownFragments.any { it is DailySpinFragment2 && it.view != null } }
        wheel.click(R.id.btnGoogleAdSpin)
        // The gift-card spin is counted in giftSpins, not as points.
        waitUntil("the gift-card spin is used") { u.giftSpins == 1 }
        // The server's first slot is a "try again" one.
        waitUntil("the result dialog shows") { dialogText().contains("Better luck next time.") }
    }

    @Test
    fun pickingAReminderTimeArmsTheAlarmAndSavesIt() {
        val u = signedIn()
        val wheel = wheel()
        wheel.click(R.id.txtReminder)
        val picker = ShadowTimePickerDialog.getLatestDialog() as TimePickerDialog
        // updateTime sets the picker to 8:30, and the positive button confirms it as a user would.
        picker.updateTime(8, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("8:30 AM", wheel.view<TextView>(R.id.txtReminderTime).text.toString())
        // The label shows 12-hour time while the saved schedule holds the 24-hour "08:30".
        assertTrue(prefs().getString("alarm_schedule", "")!!.contains("08:30"))
        assertNotNull(alarms.nextScheduledAlarm)
        waitUntil("the reminder is saved") { u.reminder != null }
        assertTrue(u.reminder!!.get("time").asString.contains("08:30"))

        // The switch, turned on and then off, cancels the alarm and the boot re-arming.
        wheel.view<ToggleButton>(R.id.tbReminder).isChecked = true
        wheel.view<ToggleButton>(R.id.tbReminder).isChecked = false
        assertNull(alarms.nextScheduledAlarm)
        assertEquals(false, prefs().getBoolean("is_alarm_schedule", true))
        // The boot receiver component is disabled, so a reboot does not re-arm the reminder.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            app.packageManager.getComponentEnabledSetting(ComponentName(app, DaaliBootReceiver::class.java)))
    }

    @Test
    fun reminderSwitchArmsTheRowsPmTime() {
        signedIn()
        // A saved schedule at 18:45, in 24-hour form.
        prefs().edit().putString("alarm_schedule", "2026-01-01 18:45:00").commit()
        val wheel = wheel()
        assertEquals("6:45 PM", wheel.view<TextView>(R.id.txtReminderTime).text.toString())
        wheel.view<ToggleButton>(R.id.tbReminder).isChecked = true
        val at = java.util.Calendar.getInstance().apply { timeInMillis = alarms.nextScheduledAlarm!!.triggerAtTime }
        // The alarm keeps hour 18 rather than 6, so the afternoon hour survives the label's
        // 12-hour form.
        assertEquals(18, at.get(java.util.Calendar.HOUR_OF_DAY))
        assertEquals(45, at.get(java.util.Calendar.MINUTE))
    }

    @Test
    fun reminderAlarmFiresTenTimesWithoutHanging() {
        val u = signedIn()
        // POST_NOTIFICATIONS is granted so the receiver is allowed to post.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        prefs().edit().putString("alarm_schedule", "2026-01-01 09:15:00").commit()
        val notifications = app.getSystemService(NotificationManager::class.java)
        // cancelAll clears earlier notifications, so the size check of 1 counts only this firing's
        // notification.
        repeat(10) { n ->
            notifications.cancelAll()
            // Fired off the test thread, so a hang fails the test instead of stopping it.
            val firing = Thread { NotificationReceiver().onReceive(app, Intent(app, NotificationReceiver::class.java)
                .putExtra("title", "Spin time").putExtra("body", "Your daily spin is ready")) }.apply { start(); join(10_000) }
            // join gives up after 10 000 ms; a thread still alive afterwards means the firing
            // never returned.
            assertEquals("firing ${n + 1} hangs", false, firing.isAlive)
            assertEquals(1, shadowOf(notifications).allNotifications.size)
            // Each firing reports the reminder and closes the database it opened before the next one.
            waitUntil("firing ${n + 1} is reported") { u.reminder != null }
            // The reminder is cleared so the next firing's wait needs a fresh report.
            u.reminder = null
        }
    }

    @Test
    fun reminderBroadcastShowsTheSpinNotificationAndReArms() {
        val u = signedIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        prefs().edit().putString("alarm_schedule", "2026-01-01 09:15:00").commit()
        NotificationReceiver().onReceive(app, Intent(app, NotificationReceiver::class.java)
            .putExtra("title", "Spin time").putExtra("body", "Your daily spin is ready"))
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        // The notification must go to the spin channel.
        assertEquals("daali spin", posted[0].channelId)
        // The receiver arms the next alarm as well as posting.
        assertNotNull(alarms.nextScheduledAlarm)
        waitUntil("the reminder is reported") { u.reminder != null }
    }

    @Test
    fun bootReArmsTheSavedReminder() {
        // No user is signed in: the boot receiver re-arms from the saved preference alone.
        prefs().edit().putString("alarm_schedule", "2026-01-01 09:15:00").commit()
        DaaliBootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        val alarm = alarms.nextScheduledAlarm
        assertNotNull(alarm)
        // The trigger time is read back in local time and must match the saved 09:15.
        val at = java.util.Calendar.getInstance().apply { timeInMillis = alarm!!.triggerAtTime }
        assertEquals(9, at.get(java.util.Calendar.HOUR_OF_DAY))
        assertEquals(15, at.get(java.util.Calendar.MINUTE))
    }

    @Test
    fun scheduledWorkerShowsTheSpinNotificationAndReportsTheReminder() {
        val u = signedIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        prefs().edit().putString("alarm_schedule", "2026-01-01 09:15:00").commit()
        val input = Data.Builder().putString("notification_title", "Spin time").putString("notification_message", "Your daily spin is ready").build()
        // As WorkManager would hand them over; the worker uses none of the executors or updaters.
        val params = WorkerParameters::class.java.constructors.single().newInstance(UUID.randomUUID(), input, emptyList<String>(),
            WorkerParameters.RuntimeExtras(), 0, Executor { it.run() }, null, null, null, null) as WorkerParameters
        // doWork runs directly on the test thread and must report success.
        assertEquals(ListenableWorker.Result.success(), ScheduledWorker(app, params).doWork())
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals("daali spin", posted.single().channelId)
        assertNotNull(alarms.nextScheduledAlarm)
        waitUntil("the reminder is reported") { u.reminder != null }
    }

    @Test
    fun answeringASurveyEarnsItsPoints() {
        val u = signedIn()
        val survey = launch(SurveyActivity::class.java)
        val list = survey.view<RecyclerView>(R.id.rvFeedbackList)
        // At least three activities are needed: position 0 is the survey and position 2 the
        // balloon.
        waitUntil("the activities are listed") { (list.adapter?.itemCount ?: 0) >= 3 }
        // measure(0, 0) passes UNSPECIFIED specs, then the fixed 1080 × 1920 layout makes the view
        // holders exist.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil("the survey shows") { survey.shownFragments.any { it is FeedbackFragment && it.questions.isNotEmpty() } }
        val questions = (survey.shownFragments.single() as FeedbackFragment).binding!!.linearLayout
        // The first question's answer field is found by its "answer" tag.
        questions.getChildAt(0).findViewWithTag<EditText>("answer").setText("Weekly")
        survey.click(R.id.nextBtn)
        // Two presses of next move past the answered question to the end of the survey.
        survey.click(R.id.nextBtn)
        waitUntil("the survey is answered") { survey.shownFragments.any { it is SurveyCompleteFragment } }
        // Exactly 50 points, with zero tolerance.
        assertEquals(50.0, u.standard, 0.0)
    }

    @Test
    fun poppingTheBalloonEarnsItsPoints() {
        val u = signedIn()
        val survey = launch(SurveyActivity::class.java)
        val list = survey.view<RecyclerView>(R.id.rvFeedbackList)
        waitUntil("the activities are listed") { (list.adapter?.itemCount ?: 0) >= 3 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitUntil("the balloon shows") { survey.shownFragments.any { it is BalloonOfferFragment } }
        survey.click(R.id.btnBalloon)
        // Advances the main looper's clock by three seconds so the balloon's delayed work runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Popping the balloon pays 15 points.
        waitUntil("the balloon pays") { u.standard == 15.0 }
        waitUntil("the result shows") { survey.shownFragments.any { it is SurveyCompleteFragment } }
    }

    @Test
    fun earnPointsOpensTheTapResearchWallForTheUser() {
        val u = signedIn()
        val earn = launch(TapjoyActivity::class.java)
        earn.click(R.id.btnSurveys)
        assertEquals(View.VISIBLE, earn.view<View>(R.id.progressBar).visibility)
        // No toast means no error was reported when the wall was asked for.
        assertNull(ShadowToast.getTextOfLatestToast())
        // TapResearch keeps the user id in a private field, read here by reflection from its
        // singleton.
        val userId = TapResearch::class.java.getDeclaredField("userIdentifier").apply { isAccessible = true }
        assertEquals(u.id, userId.get(TapResearch.getInstance()))
    }

    @Test
    fun claimingAFriendsReferralCreditsBoth() {
        val u = signedIn()
        // The friend has their own code DL200 and the signed-in user's id in the last field, which
        // is what puts them in this user's friend list here.
        val friend = User(backend.state.nextId(), "Bo Friend", "bo@example.com", "+447700900999", "Secret1!", "", "", "DL200", u.id)
        backend.state.users += friend
        val invite = launch(InviteFriendActivity::class.java)
        waitUntil("the refer code shows") { invite.view<TextView>(R.id.txtReferCode).text.toString() == "DL100" }
        val friends = invite.view<RecyclerView>(R.id.rvYourFriends)
        waitUntil("the friend is listed") { (friends.adapter?.itemCount ?: 0) > 0 }
        friends.measure(0, 0); friends.layout(0, 0, 1080, 1920)
        // Laid out like the survey list so row 0's claim button can be clicked.
        friends.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.btnClaim).performClick()
        waitUntil("the reward is claimed") { u.standard == 100.0 }
        // Claiming pays both sides: 100 points to the inviter and 50 to the friend.
        assertEquals(50.0, friend.standard, 0.0)
        waitUntil("the reward dialog shows") { dialogText().contains("Referral points claimed") }
    }

    @Test
    fun ambassadorFormSendsTheApplication() {
        val u = signedIn()
        val form = launch(BecomeDaaliAmbassador::class.java)
        form.type(R.id.nameInput, "Ann Lee")
        form.type(R.id.emailInput, "ann@example.com")
        form.type(R.id.phoneInput, "+447700900123")
        form.type(R.id.messageInput, "I love it")
        form.click(R.id.btnSubmit)
        waitUntil("the application is stored") { u.ambassador != null }
        // The message field is stored as the application's description.
        assertEquals("I love it", u.ambassador!!.get("description")?.asString)
        waitUntil("the form closes") { form.isFinishing }
    }

    @Test
    fun earningRulesStopTheRequest() {
        val u = signedIn()
        // The ambassador form needs a name: nothing is sent without one.
        val form = launch(BecomeDaaliAmbassador::class.java)
        form.type(R.id.emailInput, "ann@example.com")
        form.click(R.id.btnSubmit)
        // The name field shows the validation error, and no request reaches the backend.
        assertEquals("Please insert name.", form.view<EditText>(R.id.nameInput).error?.toString())
        assertNull(u.ambassador)
        // A session the server has ended: the wheel asks to log in again.
        backend.state.revoke { it.userId == u.id }
        launch(LuckyWheelActivity::class.java)
        waitUntil("the session-expired dialog shows") { dialogText().contains("Session Expired!") }
    }
}
