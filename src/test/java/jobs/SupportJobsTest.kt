/*
 * Robolectric tests for the support side: contact and enquiry forms, ticket threads, push and
 * inbox notifications, notification settings, bank card linking, legal pages and the walkthrough.
 * Each test signs in and seeds the in-memory backend where needed, with tickets through openTicket
 * and notifications through backend.state.notify. It then drives the real activity and checks what
 * the backend stored and what the screen shows. Helpers cover repeated steps: opening the contact
 * hub on a chosen view, dismissing the server's message dialog, and opening the bank list while
 * backend.state is locked.
 */
package jobs

import android.content.Intent
import java.util.Calendar
import androidx.recyclerview.widget.RecyclerView
import com.obroren.daali.R
import com.obroren.daali.ui.activity.BecomeDaaliAmbassador
import com.obroren.daali.ui.activity.ContactUsActivity
import com.obroren.daali.ui.activity.InquiryReplyActivity
import android.widget.TextView
import backend.User
import backend.now
import backend.obj
import backend.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.obroren.daali.ui.activity.AuthActivity
import android.app.DatePickerDialog
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.obroren.daali.model.WalkThroughModel
import com.obroren.daali.ui.activity.LegalActivity
import com.obroren.daali.ui.activity.LinkCardActivity
import com.obroren.daali.ui.activity.MainActivity
import com.obroren.daali.ui.activity.SaltEdgeConnectionActivity
import com.obroren.daali.ui.activity.WalkThroughActivity
import com.obroren.daali.ui.fragment.CardLinkFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.graphics.Typeface
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import com.google.firebase.messaging.RemoteMessage
import com.obroren.daali.services.MyFirebaseMessagingService
import com.obroren.daali.ui.activity.NotificationActivity
import com.obroren.daali.ui.activity.NotificationsSettingActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** Jobs 46-55: contact us, enquiries, tickets, notifications, card linking, legal and walkthrough. */
@RunWith(RobolectricTestRunner::class)
class SupportJobsTest : AppTest() {

    /**
     * When given, the view extra picks which part of the contact hub opens; the ticket tests pass
     * my_tickets. Without it, no extra is set at all.
     */
    private fun contactUs(view: String? = null): ContactUsActivity =
        launch(ContactUsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ContactUsActivity::class.java)
            .apply { view?.let { putExtra("view", it) } })

    /** An enquiry [u] sent earlier, with the user's message and the support desk's first answer. */
    private fun openTicket(u: User, type: String = "Feedback") {
        // nextId gives each seeded ticket its own id, so repeated calls make distinct tickets.
        val id = backend.state.nextId()
        // Status "0" marks an open ticket and "1" a closed one, as the closing and paging tests
        // check. reply_count matches the two messages seeded below.
        u.inquiries += obj("inquiry_id" to id, "inquiry_type" to type, "status" to "0", "descriptions" to "Where are my points?",
            "reply_count" to "2", "created_date" to now(), "updated_date" to now())
        // Replies are kept per ticket id, with the user's message first and the admin answer
        // second; thread tests expect the list to grow from 2 to 3.
        u.replies[id] = mutableListOf(obj("message" to "Where are my points?", "reply_from" to "user", "created_date" to now()),
            obj("message" to "We are looking into it.", "reply_from" to "admin", "created_date" to now()))
    }

    /** Two waits: the SaltEdge calls are RSA-signed, and the first signing in a test JVM is slow under Robolectric. */
    private fun waitLonger(what: String, done: () -> Boolean) {
        // A timeout in the first wait is swallowed and the second wait starts over, so the
        // condition gets two full waits. Any other failure thrown by done inside the first wait is
        // swallowed too.
        runCatching { waitUntil(what, done) }
        waitUntil(what, done)
    }

    /** The server's answer in the app's message dialog; OK closes it. */
    private fun answerShown(message: String) {
        // Only a dialog still showing counts, so an already dismissed dialog with the same text
        // cannot satisfy the wait.
        waitUntil("the server's answer is shown") {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.txtBody)?.text?.toString() == message
        }
        // btn1 is the OK button; the tests then expect the screen to be finishing.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun contactUsShowsTheFaqs() {
        signedIn()
        val hub = contactUs()
        hub.click(R.id.btnFAQs)
        // The null-safe chain keeps polling while the list or its adapter does not exist yet.
        waitUntil("the FAQs are listed") { (hub.findViewById<RecyclerView>(R.id.rcFaqs)?.adapter?.itemCount ?: 0) > 0 }
        // Every seeded FAQ is expected in the list, with no filtering.
        assertEquals(backend.state.seedData.faqs.size, hub.view<RecyclerView>(R.id.rcFaqs).adapter!!.itemCount)
    }

    @Test
    fun sendAMissingReferEnquiry() {
        val u = signedIn()
        val hub = contactUs()
        hub.click(R.id.btnNewTicket)
        hub.click(R.id.btnMissingRefer)
        // The refer status group becoming visible shows that the form switched to the missing
        // refer type.
        waitUntil("the refer status is shown") { hub.findViewById<android.view.View>(R.id.rgReferType)?.visibility == android.view.View.VISIBLE }
        hub.type(R.id.fNameInput, "Bob")
        hub.type(R.id.lNameInput, "Stone")
        hub.type(R.id.edtDesc, "My friend joined with my code")
        hub.click(R.id.btnDoneAction)
        waitUntil("the enquiry is stored") { u.inquiries.isNotEmpty() }
        // single also proves that the submit created only one enquiry.
        val sent = u.inquiries.single()
        assertEquals("Missing Refer", sent.str("inquiry_type"))
        assertEquals("My friend joined with my code", sent.str("descriptions"))
        answerShown("Your enquiry has been submitted")
        assertTrue(hub.isFinishing)
    }

    @Test
    fun anEnquiryWithAPickedImageIsStoredWithIt() {
        val u = signedIn()
        val hub = contactUs()
        hub.click(R.id.btnNewTicket)
        hub.click(R.id.btnFeedback)
        hub.type(R.id.edtDesc, "The app shows this error")
        hub.click(R.id.btnChooseImage)
        // The gallery hands back a picked photo.
        val photo = android.net.Uri.parse("content://com.google.android.apps.photos.contentprovider/0/1/7")
        // A 4 by 4 bitmap compressed to PNG gives small but real image bytes for the screen to
        // read.
        val png = java.io.ByteArrayOutputStream().also { android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        // Registering the stream lets the app's content resolver open the picked URI.
        shadowOf(hub.contentResolver).registerInputStream(photo, png.toByteArray().inputStream())
        // The result answers the exact intent the screen started for the image pick, with the
        // photo URI as its data.
        shadowOf(hub).receiveResult(shadowOf(hub).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, Intent().setData(photo))
        hub.click(R.id.btnDoneAction)
        waitUntil("the enquiry is stored") { u.inquiries.isNotEmpty() }
        // The enquiry refers to the upload by a key into backend.state.files, and a non-empty
        // entry shows that the bytes were sent.
        val image = u.inquiries.single().str("image")
        assertTrue(backend.state.files[image]!!.isNotEmpty())
    }

    @Test
    fun feedbackSuggestsFaqsWhileTyping() {
        signedIn()
        val hub = contactUs()
        hub.click(R.id.btnNewTicket)
        hub.click(R.id.btnFeedback)
        assertEquals("Feedback", hub.view<TextView>(R.id.txtTitle).text.toString())
        hub.type(R.id.edtDesc, "redeem")
        waitUntil("matching FAQs are suggested") { (hub.view<RecyclerView>(R.id.rcFaqs).adapter?.itemCount ?: 0) > 0 }
        // The expected count is every seeded FAQ whose question or answer contains "redeem",
        // ignoring case. If two questions and one other answer match, three suggestions are
        // expected.
        assertEquals(backend.state.seedData.faqs.count { it.str("question").contains("redeem", true) || it.str("answer").contains("redeem", true) },
            hub.view<RecyclerView>(R.id.rcFaqs).adapter!!.itemCount)
    }

    @Test
    fun reportAMissingTransaction() {
        val u = signedIn()
        val partner = backend.state.seedData.businesses.first()
        // Making the first partner a favourite gives the business picker its first row.
        u.favouritePartners += partner.str("business_id")
        // One active account is seeded, so the account list has exactly one row to select.
        u.accounts += obj("id" to "501", "name" to "Current account", "nature" to "account", "bank_name" to "Fake Bank",
            "code" to "fakebank_oauth_client_gb", "status" to "active", "is_hide" to 0, "extra" to obj("account_number" to "12345678"))
        // No config server: the payment methods are the in-app defaults MainActivity sets.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("payment_method" to ""))
        // MainActivity runs first so that it sets the payment method defaults this form reads.
        launch(MainActivity::class.java)
        val choice = contactUs()
        choice.click(R.id.btnNewTicket)
        // The add-local option opens another activity; the test checks that, then picks a
        // different option on the same hub.
        choice.click(R.id.btnAddLocal)
        assertEquals(BecomeDaaliAmbassador::class.java.name, started(choice).component!!.className)
        choice.click(R.id.btnMissingTransactions)
        // Missing transactions starts a new ContactUsActivity, so the form is filled on that
        // launched copy.
        val hub = follow<ContactUsActivity>(started(choice))
        waitUntil("the accounts are listed") { (hub.view<RecyclerView>(R.id.rvCardList).adapter?.itemCount ?: 0) == 1 }
        // The account is selected by its row's radio button, not by the row itself.
        hub.view<RecyclerView>(R.id.rvCardList).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.rbSelect).performClick()
        hub.click(R.id.txtSelectBusiness)
        hub.view<RecyclerView>(R.id.rvBusinessList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        hub.click(R.id.txtPaymentMethod)
        hub.view<RecyclerView>(R.id.rvPaymentList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        hub.click(R.id.txtDate)
        // A day two weeks back: the picker offers 3 to 90 days back.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -14) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH]); getButton(DatePickerDialog.BUTTON_POSITIVE).performClick() }
        // The date listener fires through the dialog's positive button, and idling lets its work
        // run.
        shadowOf(Looper.getMainLooper()).idle()
        hub.type(R.id.edtAmount, "12.50")
        hub.type(R.id.edtMerchantName, partner.str("name"))
        hub.type(R.id.edtDesc, "Paid by card, no points yet")
        hub.click(R.id.extendedFab)
        waitUntil("the report is stored") { u.inquiries.isNotEmpty() }
        val sent = u.inquiries.single()
        assertEquals("Missing Transaction", sent.str("inquiry_type"))
        assertEquals("12.50", sent.str("amount"))
        // The date is stored as day/month/year without zero padding. Calendar.MONTH counts from
        // zero, so a March day with MONTH 2 is written with month 3.
        assertEquals("${day[Calendar.DAY_OF_MONTH]}/${day[Calendar.MONTH] + 1}/${day[Calendar.YEAR]}", sent.str("date"))
        // payment_card carries the selected account's bank_name, and the first payment method row
        // gives the type Card.
        assertEquals("Fake Bank", sent.str("payment_card"))
        assertEquals("Card", sent.str("payment_type"))
        answerShown("Your enquiry has been submitted")
        assertTrue(hub.isFinishing)
    }

    @Test
    fun myTicketsOpenAReplyAndClose() {
        val u = signedIn()
        openTicket(u)
        val hub = contactUs("my_tickets")
        waitUntil("the tickets are listed") { (hub.findViewById<RecyclerView>(R.id.rvInquiryList)?.adapter?.itemCount ?: 0) > 0 }
        val list = hub.view<RecyclerView>(R.id.rvInquiryList)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val ticket = follow<InquiryReplyActivity>(started(hub))
        val id = u.inquiries.single().str("inquiry_id")
        // Both seeded replies must load first, so the later count of 3 shows exactly one reply was
        // added.
        waitUntil("the replies are shown") { (ticket.findViewById<RecyclerView>(R.id.rvInquiryReplyList)?.adapter?.itemCount ?: 0) == 2 }
        ticket.type(R.id.edtReply, "Any news?")
        ticket.click(R.id.btnReply)
        waitUntil("the reply is stored") { u.replies[id]!!.size == 3 }
        waitUntil("the thread shows it") { ticket.view<RecyclerView>(R.id.rvInquiryReplyList).adapter!!.itemCount == 3 }
        // The status view is enabled while the ticket is open, and tapping it closes the ticket.
        assertTrue(ticket.view<TextView>(R.id.txtStatus).isEnabled)
        ticket.click(R.id.txtStatus)
        waitUntil("the ticket is closed") { u.inquiries.single().str("status") == "1" }
        waitUntil("the ticket shows it") { ticket.view<TextView>(R.id.txtStatus).text.toString() == "Closed" }
    }

    @Test
    fun openAfterThePagedClosedListListsOnlyOpenTickets() {
        val u = signedIn()
        // Twelve tickets with all but the first then closed give one open ticket and eleven closed
        // ones.
        repeat(12) { openTicket(u) }
        u.inquiries.drop(1).forEach { it.addProperty("status", "1") }
        val hub = contactUs("my_tickets")
        val list = { hub.view<RecyclerView>(R.id.rvInquiryList) }
        // my_tickets opens on the open tickets, which list just the one.
        waitUntil("the open ticket is listed") { list().adapter?.itemCount == 1 }
        hub.click(R.id.btnClosed)
        // Closed tickets load in pages of ten, so the first page holds 10 of the 11.
        waitUntil("the first closed page is listed") { list().adapter!!.itemCount == 10 }
        // Measuring with 0, the unspecified spec, then laying out 1000 by 10000 binds every row,
        // so the list reaches its end and requests the next page.
        list().run { measure(0, 0); layout(0, 0, 1000, 10000) }
        // The 11th row is the last closed ticket, not the loading row shown while the page loads.
        waitUntil("the next closed page is listed") { list().adapter!!.run { itemCount == 11 && getItemViewType(10) == getItemViewType(0) } }
        hub.click(R.id.btnOpen)
        // Switching back must replace the closed rows rather than add to them, leaving only the
        // open ticket.
        waitUntil("only the open ticket is listed") { list().adapter!!.itemCount == 1 }
    }

    @Test
    fun aReplyAfterTheSessionExpiredLogsOut() {
        val u = signedIn()
        openTicket(u)
        val id = u.inquiries.single().str("inquiry_id")
        val ticket = launch(InquiryReplyActivity::class.java, InquiryReplyActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), id))
        waitUntil("the ticket is shown") { ticket.view<TextView>(R.id.txtDesc).text.toString() == "Where are my points?" }
        // From here on, the backend answers requests as unauthorised.
        backend.forceUnauthorized = true
        ticket.type(R.id.edtReply, "Any news?")
        ticket.click(R.id.btnReply)
        // An unauthorised answer sends the user to AuthActivity and finishes the ticket screen.
        assertEquals(AuthActivity::class.java.name, started(ticket).component?.className)
        assertTrue(ticket.isFinishing)
        // The rejected reply is not stored; the two seeded replies remain.
        assertEquals(2, u.replies[id]!!.size)
    }

    @Test
    fun aPushIsShownAndOpensItsTicket() {
        val u = signedIn()
        openTicket(u)
        val id = u.inquiries.single().str("inquiry_id")
        // As the emoji2 start-up provider leaves it on a device (an empty emoji font here).
        EmojiCompat.reset(object : EmojiCompat.Config(EmojiCompat.MetadataRepoLoader { it.onLoaded(MetadataRepo.create(Typeface.DEFAULT)) }) {})
        val app = RuntimeEnvironment.getApplication()
        // Recent Android versions withhold app notifications without POST_NOTIFICATIONS, so it is
        // granted first.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // setupService creates the service and runs its onCreate, so onMessageReceived runs as it
        // would for a delivered push.
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // The test expects a push with action 7 and the ticket id as associated_id to open that
        // ticket.
        service.onMessageReceived(RemoteMessage(bundleOf("title" to "Support replied", "body" to "We answered your enquiry", "action" to "7", "associated_id" to id)))
        val manager = app.getSystemService(NotificationManager::class.java)
        waitUntil("the notification is posted") { shadowOf(manager).allNotifications.isNotEmpty() }
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Support replied", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The last intent saved for the notification's content PendingIntent is the one a tap
        // would start.
        val opens = shadowOf(shown.contentIntent).savedIntents.last()
        assertEquals(InquiryReplyActivity::class.java.name, opens.component?.className)
        assertEquals(id, opens.getStringExtra("inquiry_id"))
        service.onNewToken("fcm-token-1")
        // A new messaging token is saved to the app's preferences under firebase_token.
        assertEquals("fcm-token-1", app.getSharedPreferences("DaaliPrefs", 0).getString("firebase_token", null))
    }

    @Test
    fun inboxMarksReadAndRoutesByCode() {
        val u = signedIn()
        openTicket(u)
        val id = u.inquiries.single().str("inquiry_id")
        // The type inquiry and the ticket id are what the inbox routes on when the row is tapped.
        backend.state.notify(u, "Support replied", "We answered your enquiry", "inquiry", id)
        val inbox = launch(NotificationActivity::class.java)
        waitUntil("the inbox is listed") { (inbox.view<RecyclerView>(R.id.rvNotifications).adapter?.itemCount ?: 0) == 1 }
        inbox.view<RecyclerView>(R.id.rvNotifications).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = started(inbox)
        assertEquals(InquiryReplyActivity::class.java.name, next.component?.className)
        assertEquals(id, next.getStringExtra("inquiry_id"))
        // Opening a notification marks it read, stored as status "1".
        waitUntil("the notification is marked read") { u.notifications.single().str("status") == "1" }
    }

    @Test
    fun allTwelveNotificationsList() {
        val u = signedIn()
        repeat(12) { backend.state.notify(u, "Points added $it", "You earned points", "transaction", "") }
        val inbox = launch(NotificationActivity::class.java)
        val list = inbox.view<RecyclerView>(R.id.rvNotifications)
        waitUntil("the first page is listed") { list.adapter?.itemCount == 10 }
        // Laying the list out binds its last rows, which requests the page holding the remaining
        // two.
        list.measure(0, 0); list.layout(0, 0, 1000, 10000)
        waitUntil("all are listed") { list.adapter?.itemCount == 12 }
    }

    @Test
    fun notificationSettingSwitchIsSaved() {
        val u = signedIn()
        val settings = launch(NotificationsSettingActivity::class.java)
        // The switch turns checked once the saved settings load, so this wait also waits for the
        // load.
        waitUntil("the settings are shown") { settings.view<CompoundButton>(R.id.switchNearBy).isChecked }
        settings.click(R.id.switchNearBy)
        // Switching near-by off is saved as "0".
        waitUntil("the setting is saved") { u.noticeSettings.str("near_by") == "0" }
        assertEquals(false, settings.view<CompoundButton>(R.id.switchNearBy).isChecked)
    }

    @Test
    fun linkCardPromptLeadsToTheBankList() {
        signedIn()
        val prompt = launch(LinkCardActivity::class.java)
        // The first press moves the nav host to CardLinkFragment. The second press hits that
        // page's button, which has the same id, and opens the bank connection screen.
        prompt.click(R.id.btnOkLinkCard)
        waitUntil("the card-link page is shown") { prompt.navHostChild() is CardLinkFragment }
        prompt.click(R.id.btnOkLinkCard)
        assertEquals(SaltEdgeConnectionActivity::class.java.name, started(prompt).component?.className)
        // Skip goes to MainActivity and finishes the prompt.
        prompt.click(R.id.txtSkip)
        assertEquals(MainActivity::class.java.name, started(prompt).component?.className)
        assertTrue(prompt.isFinishing)
    }

    /**
     * The primary navigation fragment of the NavHostFragment's child manager is the page currently
     * shown.
     */
    private fun FragmentActivity.navHostChild() =
        (supportFragmentManager.findFragmentById(R.id.navGraphFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /**
     * The bank list, open before the stand-in answers it. The list drops an answer that lands before its view is in a
     * window; on a device the start-up steps run in one main-thread message, but Robolectric's run the main looper between.
     */
    private fun bankList() = synchronized(backend.state) { launch(SaltEdgeConnectionActivity::class.java) }

    @Test
    fun connectABankStartsTheConnection() {
        val u = signedIn()
        val connect = bankList()
        waitLonger("the banks are listed") { (connect.findViewById<RecyclerView>(R.id.providersRecyclerView)?.adapter?.itemCount ?: 0) > 0 }
        val list = connect.view<RecyclerView>(R.id.providersRecyclerView)
        // The layout binds the first provider's row so it can be tapped.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The bank's connection is started for the tapped provider; the lead session that follows
        // waits on a Firebase Dynamic Links short link (an outside service Robolectric cannot reach).
        waitUntil("the connection is started") { backend.state.connections.isNotEmpty() }
        val started = backend.state.connections.values.single()
        // The connection is created for the first seeded provider and the signed-in user, and the
        // user gains a customerId.
        assertEquals(backend.state.seedData.providers.first().str("code"), started.str("provider_code"))
        assertEquals(u.id, started.str("user_id"))
        assertTrue(u.customerId != null)
    }

    @Test
    fun tappingABankReachesTheLeadSessionsShortLinkAndTheReturnLinkOpensTheCards() {
        signedIn()
        val connect = bankList()
        waitLonger("the banks are listed") { (connect.findViewById<RecyclerView>(R.id.providersRecyclerView)?.adapter?.itemCount ?: 0) > 0 }
        val list = connect.view<RecyclerView>(R.id.providersRecyclerView)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil("the lead session's short link is requested") {
            // A GoogleApiManager log naming the dynamic links service shows that the short link
            // request was made.
            ShadowLog.getLogsForTag("GoogleApiManager").any { it.msg.contains("firebase.dynamiclinks") }
        }
        // The bank sends the user back on the connection's return link.
        val back = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://app.shop.example/link_card"))
        // The return link is resolved through the manifest, and the activity that claims it is
        // launched, cast to MainActivity.
        val opens = RuntimeEnvironment.getApplication().packageManager.resolveActivity(back, 0)!!.activityInfo.name
        val main = launch(Class.forName(opens) as Class<MainActivity>, back)
        // After the link, the cards page is expected among the fragments MainActivity shows.
        waitUntil("the cards show") { main.shownFragments.any { it is app.ui.CardTransactionsFragment } }
    }

    @Test
    fun legalPagesAndWalkThrough() {
        val legal = launch(LegalActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LegalActivity::class.java).putExtra("action", "PrivacyPolicy"))
        assertEquals(LegalActivity.PRIVACY_URL, shadowOf(legal.view<WebView>(R.id.webView)).lastLoadedUrl)
        legal.click(R.id.txtTermsConditions)
        assertEquals(LegalActivity.TERMS_URL, shadowOf(legal.view<WebView>(R.id.webView)).lastLoadedUrl)
        // After the switch, the terms tab is selected and the web view has loaded TERMS_URL.
        assertTrue(legal.view<TextView>(R.id.txtTermsConditions).isSelected)

        val walk = launch(WalkThroughActivity::class.java)
        // There is one slide per WalkThroughModel value. With 3 slides, two Next taps show "3 / 3"
        // and a third finishes the screen.
        val slides = WalkThroughModel.values().size
        repeat(slides - 1) { walk.click(R.id.btnNext) }
        assertEquals("$slides / $slides", walk.view<TextView>(R.id.txtIndicator).text.toString())
        walk.click(R.id.btnNext)
        assertTrue(walk.isFinishing)
    }
}
